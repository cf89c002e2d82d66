/*
 * Builds map info windows whose content is an InfoWindowView with a drawable background, a title
 * and an optional subtitle, wrapped in the single-view adapter. The short overload passes seq as
 * the z-index and omits the subtitle.
 */
package app.map.overlay

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ride.map.info.InfoWindowView
import app.ride.map.info.InfoWindowView.Companion.containers
import app.ride.map.info.InfoWindowView.Companion.subtitles
import app.ride.map.info.InfoWindowView.Companion.titles
import app.util.dpToIntPx
import app.util.setVisibleOrGone
import com.naver.maps.map.overlay.InfoWindow

class InfoWindowFactory {
    companion object {
        /** A window with no subtitle; seq orders it among the route's windows, as zIndex does. */
        fun createInfoWindow(context: Context, @DrawableRes backgroundRes: Int, title: String?, seq: Int): InfoWindow =
            createInfoWindow(context, backgroundRes, title, null, seq)

        fun createInfoWindow(
            context: Context,
            @DrawableRes backgroundRes: Int,
            title: String?,
            subtitle: String? = null,
            zIndex: Int = 0
        ): InfoWindow {
            return InfoWindow().apply {
                val view = InfoWindowView(context).apply {
                    containers.background = ContextCompat.getDrawable(context, backgroundRes)
                    titles.text = title
                    // Null or empty text hides the row through setVisibleOrGone, so a missing
                    // subtitle leaves no blank line.
                    titles.setVisibleOrGone(!title.isNullOrEmpty())
                    subtitles.text = subtitle
                    subtitles.setVisibleOrGone(!subtitle.isNullOrEmpty())
                }
                adapter = InfoWindowAdapter(view)
                // The -13 dp offset is converted to whole pixels for the device's density.
                offsetY = context.dpToIntPx(-13)
                // Global z-index 3 sits above every marker MarkerFactory makes (1 for pins, 2 for
                // vehicles); zIndex only orders overlays within the same global level.
                globalZIndex = 3
                setZIndex(zIndex)
            }
        }
    }
}

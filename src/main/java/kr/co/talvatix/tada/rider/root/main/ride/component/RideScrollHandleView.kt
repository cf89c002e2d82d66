/*
 * Scroll handle whose background drawable is swapped between two themes.
 */
package kr.co.talvatix.tada.rider.root.main.ride.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaFrameLayout

class RideScrollHandleView(context: Context, attrs: AttributeSet?) :
    TadaFrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.ride_scroll_handle_view, this)
    }

    /**
     * The when expression covers both enum values, so adding a theme requires a new branch here.
     */
    fun setTheme(theme: Theme) {
        // Drawable resource IDs for each handle theme
        setBackgroundResource(
            when (theme) {
                Theme.NAVY -> 2131230847
                Theme.WHITE -> 2131230848
            }
        )
    }

    /**
     * Only these two themes exist, and each maps to one background.
     */
    enum class Theme { NAVY, WHITE }
}

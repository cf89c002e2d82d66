/*
 * A constraint layout that inflates the info window text layout into itself on creation, then
 * passes the new instance to the listener registry. It exposes its child views only through
 * companion extension properties.
 */
package app.ride.map.info

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class InfoWindowView(context: Context) : TadaConstraintLayout(context) {

    private val containerView: View by viewPropertyFromFactory(R.id.container)
    private val subtitleView: TextView by viewPropertyFromFactory(R.id.subtitle)
    private val titleView: TextView by viewPropertyFromFactory(R.id.title)

    init {
        inflate(context, R.layout.info_window_text, this)
        // Runs after inflation, so registered listeners receive a view whose children already
        // exist.
        ListenerRegistry.notifyListeners(this)
    }

    /**
     * These extensions make the private child views readable from outside. Callers must import
     * them from the companion.
     */
    companion object {
        val InfoWindowView.containers: View
            get() = containerView
        val InfoWindowView.subtitles: TextView
            get() = subtitleView
        val InfoWindowView.titles: TextView
            get() = titleView
    }
}

/*
 * Shows a title and a top divider from the confirm_ride_type_header_item layout. The `text` and
 * `isTopDividerVisible` properties forward to the two setter methods, so both routes change the
 * same child views.
 */
package app.cab.confirm.di

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.ListenerRegistry
import app.util.setVisibleOrGone
import app.util.viewPropertyFromFactory
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout

class ConfirmRideTypeHeaderView(context: Context) : TadaConstraintLayout(context) {
    private val titleView: TextView by viewPropertyFromFactory(R.id.title)
    private val topDivider: View by viewPropertyFromFactory(R.id.top_divider)

    init {
        inflate(context, R.layout.confirm_ride_type_header_item, this)

        // Listeners are notified only after inflation, so the notified view already contains its
        // title and divider children.
        ListenerRegistry.notifyListeners(this)
    }

    /** The header's title, as a property. */
    var text: String
        get() = titleView.text.toString()
        /**
         * The JVM name is changed because this setter would otherwise be compiled as
         * setText(String) and clash with the method of that name below.
         */
        @JvmName("applyText") set(value) = setText(value)

    /**
     * Visible only for View.VISIBLE; INVISIBLE and GONE both read as false.
     */
    var isTopDividerVisible: Boolean
        get() = topDivider.visibility == View.VISIBLE
        /**
         * For an "is" property the setter compiles to setTopDividerVisible, which would clash with
         * the method below, hence the renamed JVM name.
         */
        @JvmName("applyTopDividerVisible") set(value) = setTopDividerVisible(value)

    fun setText(text: String) {
        titleView.text = text
    }

    fun setTopDividerVisible(visible: Boolean) {
        topDivider.setVisibleOrGone(visible)
    }
}

/*
 * On each pair emission, whose contents are ignored, reports to the view's interactable where the
 * ride type area starts.
 */
package app.cab.confirm.di

import android.view.ViewGroup
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class ConfirmHeightUpdater(
    val view: ConfirmView
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        // The offset is the route container height plus its top margin, or plus 0 without margin
        // params; for example 120 + 16 = 136.
        view.interactable?.showRideTypeAt(
            view.routeContainerOf.height + ((view.routeContainerOf.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            view.confirmContainer.height
        )
    }
}

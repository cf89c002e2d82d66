/*
 * Routes the pending ride view: when the view loads, it builds the menu button from the view's
 * listener and attaches it inside the view's menu container.
 */
package kr.co.talvatix.tada.rider.root.main.ride.pending

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.menu.button.MenuButtonBuilder
import ride.pending.PendingPresenter
import ride.pending.PendingViewBuilder

class PendingRouter(
        view: PendingView,
        presenter: PendingPresenter,
        listener: PendingViewBuilder.PendingViewListener
) : VCNCViewRouter<PendingView, PendingPresenter, PendingViewBuilder.PendingViewListener>(view, presenter, listener, true) {
    val menuBuilder = MenuButtonBuilder(listener)

    override fun didLoad() {
        super.didLoad()
        // This runs in didLoad because the view, and so its container, must exist first.
        attachChildView(menuBuilder.build(view.menuContainer), view.menuContainer)
    }
}

/*
 * Routes the matched-ride screen: it creates menu, driver-profile and my-location builders from
 * the shared component and attaches the menu inside the view's menu container. The my-location
 * router holder starts out holding null and stays empty until a router is stored in it.
 */
package kr.co.talvatix.tada.rider.root.main.ride.matched

import app.lifecycle.LifecycleEventSource
import app.mylocation.di.MyLocationButtonBuilder
import app.menu.button.MenuButtonBuilder
import app.ride.cancel.matched.MatchedViewInflater
import app.ride.cancel.matched.PickupPresenter
import app.ride.driverprofile.RideDriverProfileBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter
import lib.ribs.router.holder.RouterHolder

class MatchedRouter(view: MatchedView, presenter: PickupPresenter, component: MatchedViewInflater.ParentComponent) : VCNCViewRouter<MatchedView, PickupPresenter, MatchedViewInflater.ParentComponent>(view, presenter, component, true) {
    val menuBuilder = MenuButtonBuilder(component)
    val driverProfileBuilder = RideDriverProfileBuilder(component)
    val myLocationButtonBuilder = MyLocationButtonBuilder(component)
    var myLocationButtonAttachInfo = RouterHolder<MyLocationButtonRouter>(null)

    /** The activity lifecycle events this screen lives in (the component's LifecycleEventSource). */
    fun lifecycleProvider(): LifecycleEventSource = component.imageLoader

    fun attachMenu() {
        // The same menu container is both the parent the menu is built against and the place its
        // view is attached.
        attachChildView(menuBuilder.build(view.menuContainer), view.menuContainer)
    }
}

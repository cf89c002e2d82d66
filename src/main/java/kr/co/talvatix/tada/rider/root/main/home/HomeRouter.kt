package kr.co.talvatix.tada.rider.root.main.home

import app.mylocation.di.MyLocationButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder.ParentKey
import app.home.HomeInteractor
import app.home.HomeViewBuilder.HomeBuilderComponent
import app.client.android.rider.feature.ribs.root.menu.MenuButtonBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import z0.k.a.a.n

class HomeRouter(
    view: HomeView,
    interactor: HomeInteractor,
    component: HomeBuilderComponent
) : VCNCViewRouter<HomeView, HomeInteractor, HomeBuilderComponent>(view, interactor, component, true) {
    /**
     * These hold builders; child routers are created only in attachChildRouters.
     */
    private val menuRouter = MenuButtonBuilder(component)
    private val myLocationButtonRouter = MyLocationButtonBuilder(component)

    init {
        n<Any?>(null)
    }

    /**
     * Each child is created for, and attached into, the matching view container, menu first.
     */
    override fun attachChildRouters() {
        attachChild(menuRouter.createRouter(view.menuContainer), view.menuContainer)
        attachChild(myLocationButtonRouter.build(view.myLocationButtonContainer, ParentKey), view.myLocationButtonContainer)

    }
}

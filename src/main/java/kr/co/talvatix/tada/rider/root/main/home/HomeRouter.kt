package kr.co.talvatix.tada.rider.root.main.home

import app.mylocation.di.MyLocationButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder.ParentKey
import app.home.HomeInteractor
import app.home.HomeViewBuilder.HomeBuilderComponent
import app.menu.button.MenuButtonBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import lib.ribs.router.holder.RouterHolder

class HomeRouter(
    view: HomeView,
    interactor: HomeInteractor,
    component: HomeBuilderComponent
) : VCNCViewRouter<HomeView, HomeInteractor, HomeBuilderComponent>(view, interactor, component, true) {
    /**
     * These hold builders; child routers are created only in didLoad.
     */
    private val menuRouter = MenuButtonBuilder(component)
    private val myLocationButtonRouter = MyLocationButtonBuilder(component)

    init {
        RouterHolder<Any?>(null)
    }

    /**
     * On load, each child is created for, and attached into, the matching view container, menu first.
     */
    override fun didLoad() {
        super.didLoad()
        attachChild(menuRouter.build(view.menuContainer), view.menuContainer)
        attachChild(myLocationButtonRouter.build(view.myLocationButtonContainer, ParentKey), view.myLocationButtonContainer)

    }
}

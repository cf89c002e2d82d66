package kr.co.talvatix.tada.rider.root.main

import app.screen.transition.anim.BottomSlideTransitions
import app.screen.transition.anim.InstantTransitions
import app.rider.main.MainInteractor
import app.rider.main.MainViewBuilder
import app.rider.cab.flow.CabFlowRouter
import app.synovia.di.SynoviaBuilder
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.home.HomeViewBuilder
import app.rider.menu.MenuBuilder
import app.payment.creator.PaymentMethodCreatorBuilder
import app.reverify.phone.ReverifyPhoneNumberBuilder
import app.review.dropoff.AppReviewBuilder
import f.a.a.a.a.a.a.payment.UnpaidBuilder
import f.a.a.a.a.a.a.quatatix.QuataTixBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.main.cab.CabRouter
import kr.co.talvatix.tada.rider.root.main.synovia.SynoviaRouter
import kr.co.talvatix.tada.rider.root.main.home.HomeRouter
import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidRouter
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter
import lib.ribs.router.holder.RouterHolder as VehicleSelectorScope

/**
 * Every child router holder below starts empty (null), so no child is attached when this router is
 * built.
 */
class MainRouter(
    view: MainView,
    interactor: MainInteractor,
    component: MainViewBuilder.MainComponents,
) : VCNCViewRouter<MainView, MainInteractor, MainViewBuilder.MainComponents>(
    view,
    interactor,
    component,
    true
) {

    /**
     * Builders are created once, up front, all from the same component; routers are built from
     * them only when a child is shown.
     */
    val rootComponent = MenuBuilder(component)
    val homeComponent = HomeViewBuilder(component)
    val cabComponent = CabFlowRouter(component)
    val synoviaComponent = SynoviaBuilder(component)
    val unpaidBuilder = UnpaidBuilder(component)
    val menuBuilder = PaymentMethodCreatorBuilder(component)
    val paymentMethodBuilder = ReverifyPhoneNumberBuilder(component)
    val quataTixBuilder = QuataTixBuilder(component)
    val appReviewBuilder = AppReviewBuilder(component)
    val reverifyBuilder = FavoritePlaceManagementBuilder(component)

    var menuRouter = VehicleSelectorScope<MenuRouter>(null)
    var homeRouter = VehicleSelectorScope<HomeRouter>(null)
    var cabRouter = VehicleSelectorScope<CabRouter>(null)
    var synoviaRouter = VehicleSelectorScope<SynoviaRouter>(null)
    var unpaidRouter = VehicleSelectorScope<UnpaidRouter>(null)
    var paymentMethodCreatorRouter =
        VehicleSelectorScope<PaymentMethodCreatorRouter>(null)
    var reverifyPhoneNumberRouter =
        VehicleSelectorScope<ReverifyPhoneNumberRouter>(null)
    var quataTixRouter = VehicleSelectorScope<QuataTixRouter>(null)
    var appReviewRouter = VehicleSelectorScope<AppReviewRouter>(null)

    /**
     * Builds the home RIB into the main container; while it is attached, later calls are ignored.
     */
    fun attachHome(initParams: HomeViewBuilder.InitParams) {
        if (homeRouter.isSet()) return
        homeRouter = attachChild(homeComponent.build(view.container, initParams), view.container)
    }

    fun showUnpaid(unpaidInitParms: UnpaidBuilder.InitParams) {
        // While an unpaid router is attached, later calls are ignored, even with different init
        // params, so this method never stacks the screen twice.
        if (unpaidRouter.isSet()) return

        // The child is built inside the same parent view group it is then attached to.
        val viewGroup = this.viewGroupHolder.viewGroup()
        unpaidRouter = attachChild(
            unpaidBuilder.buildRouter(viewGroup, unpaidInitParms),
            viewGroupHolder,
            InstantTransitions(),
        )
    }

    /**
     * Returns the attached router if there is one, so skipCover only matters on the first call: a
     * later call with false still gets the router built with true.
     */
    fun getQuataTixRouter(skipCover: Boolean): QuataTixRouter {
        return quataTixRouter.value ?: run {
            val initParams = QuataTixBuilder.InitParams(skipCover)
            // The caller gets the built router itself; the holder from attachChild is stored so
            // the next call reuses it.
            quataTixBuilder.buildRouter(viewGroupHolder.viewGroup(), initParams).also { createdRouter ->
                quataTixRouter = attachChild(
                    createdRouter,
                    viewGroupHolder,
                    BottomSlideTransitions()
                )
            }
        }
    }
}

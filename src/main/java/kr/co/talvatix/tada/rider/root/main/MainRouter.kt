/*
 * Routes the main screen: it holds one builder and one router holder per child flow, and it
 * attaches or detaches those children into MainView's containers or onto the shared
 * viewGroupHolder. Home, the cab flow and the designated driver flow all use view.container, so
 * attaching a ride flow first detaches home. detachRideFlows clears both ride flows before home
 * can come back. Most attach methods return early while their holder is set, and each detach
 * method swaps in an empty holder so that a later attach builds the child again. ribLifecycle
 * finds the screen lifecycle through the parent chain each time it is used.
 */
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
import app.lifecycle.ScopeSource
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import app.rib.actionable.ActionableItemCache
import rider.routeeditor.locationtype.RouteLocationType
import app.rider.cab.flow.ViewGroupHolder as CabInitParams
import app.screen.transition.Screen
import app.screen.transition.ScreenLifecycle
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.favorite_place.management.FavoritePlaceManagementRouter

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
     * The type on the right, not the field name, shows which child each builder makes:
     * rootComponent holds the MenuBuilder, menuBuilder the PaymentMethodCreatorBuilder,
     * paymentMethodBuilder the ReverifyPhoneNumberBuilder and reverifyBuilder the
     * FavoritePlaceManagementBuilder. Each is made from this router's component.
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

    /**
     * Every child holder starts empty. The attach methods test it with isSet(), and the detach
     * methods assign a new empty holder instead of changing the old one.
     */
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

    var favoritePlaceManagementRouter = VehicleSelectorScope<FavoritePlaceManagementRouter>(null)

    /** The menu router, as the deep link steps and the coupon alert look it up. */
    val menuAttachInfo: VehicleSelectorScope<MenuRouter> get() = menuRouter
    /**
     * Both menu getters read menuRouter at call time, so callers get the holder from the latest
     * attachMenu, not one captured earlier.
     */
    val menuRouterHolder: VehicleSelectorScope<MenuRouter> get() = menuRouter

    /**
     * Setting this property replaces appReviewRouter itself, so detachAppReview then acts on the
     * holder assigned here.
     */
    var appReviewRouterHolder: VehicleSelectorScope<AppReviewRouter>
        get() = appReviewRouter
        set(value) { appReviewRouter = value }

    var reverifyPhoneNumberRouterHolder: VehicleSelectorScope<ReverifyPhoneNumberRouter>
        get() = reverifyPhoneNumberRouter
        set(value) { reverifyPhoneNumberRouter = value }

    /**
     * Returns paymentMethodBuilder, which is the ReverifyPhoneNumberBuilder instance.
     */
    val reverifyPhoneNumberBuilder: ReverifyPhoneNumberBuilder get() = paymentMethodBuilder

    /**
     * The screen lifecycle of the screen this RIB is shown in: that of the nearest screen router above it.
     * Looked up on use, as the screen is made only once its router is pushed.
     */
    fun ribLifecycle(): ScopeSource = object : ScopeSource {
        // Walks from this router up through parent links and returns the screen of the first
        // screen router that has one. For example, if the parent is a plain router and the
        // grandparent is a screen router with a screen, the grandparent's screen is used.
        private fun screen(): Screen? {
            var router: VCNCRouter<*, *>? = this@MainRouter
            while (router != null) {
                (router as? VCNCScreenRouter<*, *, *>)?.screen?.let { return it }
                router = router.parent
            }
            return null
        }

        // Falls back to RESUME when no screen is found, and also when the found screen has no
        // current value, because the elvis covers the whole chain.
        override fun currentValue(): ScreenLifecycle? = screen()?.currentValue() ?: ScreenLifecycle.RESUME

        // defer repeats the lookup for every subscriber, so a subscription made after the screen
        // exists follows that screen instead of the single RESUME fallback.
        override fun valueStream(): Observable<ScreenLifecycle> =
            Observable.defer { screen()?.valueStream() ?: Observable.just(ScreenLifecycle.RESUME) }
    }

    /** Builds the drawer menu into its container, once. */
    fun attachMenu() {
        // A second call while the menu holder is set does nothing, so the menu is built into
        // menuContainer at most once per holder.
        if (menuRouter.isSet()) return
        menuRouter = attachChild(rootComponent.build(view.menuContainer), view.menuContainer)
    }

    /** Starts the cab flow in place of home. */
    fun attachCab(initParams: CabInitParams) {
        if (cabRouter.isSet()) return
        // Home goes first because the cab flow is built into the same view.container.
        detachHome()
        cabRouter = attachChild(cabComponent.build(view.container, initParams), view.container)
    }

    /** Starts the designated driver (synovia) flow in place of home. */
    fun attachSynovia() {
        if (synoviaRouter.isSet()) return
        // Same order as attachCab: the synovia flow also takes view.container.
        detachHome()
        synoviaRouter = attachChild(synoviaComponent.build(view.container), view.container)
    }

    /**
     * Detaches home if it is held, then empties the holder so that attachHome's guard lets it
     * rebuild. With an empty holder only the reset happens.
     */
    fun detachHome() {
        homeRouter.router?.let { detachChild(it) }
        homeRouter = VehicleSelectorScope(null)
    }

    /** Takes off the cab and synovia flows, before home comes back. */
    fun detachRideFlows() {
        // Home is not reattached here; attachHome must be called afterwards to show it again.
        cabRouter.router?.let { detachChild(it) }
        cabRouter = VehicleSelectorScope(null)
        synoviaRouter.router?.let { detachChild(it) }
        synoviaRouter = VehicleSelectorScope(null)
    }

    /** The failed payment is settled on the unpaid screen. */
    fun attachFailedPayment(initParams: UnpaidBuilder.InitParams) = showUnpaid(initParams)

    /**
     * Does the same as attachFailedPayment: both go through showUnpaid, which ignores a second
     * call and its params while the unpaid screen is held.
     */
    fun attachPaymentFailed(initParams: UnpaidBuilder.InitParams) = showUnpaid(initParams)

    /**
     * Same pattern as the other detach methods: detach if held, then reset to an empty holder.
     */
    fun detachPaymentMethodCreator() {
        paymentMethodCreatorRouter.router?.let { detachChild(it) }
        paymentMethodCreatorRouter = VehicleSelectorScope(null)
    }

    /** Opens favourite place management on top, once. */
    fun attachFavoritePlaceManagement() {
        if (favoritePlaceManagementRouter.isSet()) return
        // Attached on the shared viewGroupHolder, not a MainView container, with a bottom slide
        // transition. reverifyBuilder is the FavoritePlaceManagementBuilder.
        favoritePlaceManagementRouter = attachChild(
            reverifyBuilder.build(viewGroupHolder.viewGroup()),
            viewGroupHolder,
            BottomSlideTransitions()
        )
    }

    /**
     * skipCover matters only when no QuataTix router is held yet; otherwise the existing router is
     * returned unchanged.
     */
    fun attachQuataTix(skipCover: Boolean): QuataTixRouter = getQuataTixRouter(skipCover)

    /** The ride request panel (the cab flow), focused on the destination when asked. */
    fun attachRequestPanel(focusDestination: Boolean): CabRouter {
        // If the cab flow is already attached, attachCab returns early, so focusDestination has no
        // effect. For example, attachRequestPanel(true) after a default cab start returns the
        // existing router without destination focus.
        attachCab(if (focusDestination) CabInitParams.Params(RouteLocationType.DESTINATION) else CabInitParams.Default)
        // The !! depends on cabRouter having been filled by attachChild, either in this call or in
        // an earlier attach.
        return cabRouter.router!!
    }

    /** The container the children shown on top of main are attached to. */
    val parentComponent: ViewGroupHolder get() = viewGroupHolder

    /** Where this router's items are set, e.g. its status bar color. */
    val statusBarManager: ActionableItemCache get() = itemCache

    fun detachReverifyPhoneNumber() {
        reverifyPhoneNumberRouter.router?.let { detachChild(it) }
        reverifyPhoneNumberRouter = VehicleSelectorScope(null)
    }

    fun detachAppReview() {
        appReviewRouter.router?.let { detachChild(it) }
        appReviewRouter = VehicleSelectorScope(null)
    }

    /**
     * Builds the home RIB into the main container; while it is attached, later calls are ignored.
     */
    fun attachHome(initParams: HomeViewBuilder.InitParams) {
        if (homeRouter.isSet()) return
        // view.container is also where the cab and synovia flows go; detachRideFlows clears them.
        homeRouter = attachChild(homeComponent.build(view.container, initParams), view.container)
    }

    fun showUnpaid(unpaidInitParms: UnpaidBuilder.InitParams) {
        if (unpaidRouter.isSet()) return

        // The view group is read from the holder at call time, and the unpaid view is built into
        // it and attached through the same holder.
        val viewGroup = this.viewGroupHolder.viewGroup()
        // Uses InstantTransitions, where QuataTix and favourite place management use
        // BottomSlideTransitions.
        unpaidRouter = attachChild(
            unpaidBuilder.buildRouter(viewGroup, unpaidInitParms),
            viewGroupHolder,
            InstantTransitions(),
        )
    }

    fun getQuataTixRouter(skipCover: Boolean): QuataTixRouter {
        // Returns the held router's value if there is one. Otherwise it builds a router with
        // skipCover, stores the holder that attachChild returns, and returns the created router
        // from also.
        return quataTixRouter.value ?: run {
            val initParams = QuataTixBuilder.InitParams(skipCover)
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

/*
 * Assembles the confirm screen. build inflates ConfirmView, creates the ConfirmPresenter
 * interactor and a ConfirmViewPresenter built from its presenting value, and links both to the
 * view. It then passes them, the parent dependency and the init params to ConfirmComponentImpl.
 * That component injects the view and presenter and provides the router. ConfirmListener satisfies
 * the child builders' dependency interfaces from one set of getters.
 */
package app.cab.confirm.di

import android.view.LayoutInflater
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.coupon.management.CouponManagementPresenter
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.mobile.ride.core.rider.root.main.cab.request.confirm.schedule.timepicker.ScheduledTimePickerListener
import app.mobile.ride.core.rider.root.main.coupon.management.callback.CouponListener
import app.mobile.ride.core.rider.root.main.payment.profile.verify.business.BusinessVerificationListener
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.option.selector.PaymentOptionSelectorListener
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ride.request.factory.schedule.ScheduledRideTimePickerInteractor
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import dialogform.DialogFormListener
import android.view.ViewGroup
import app.coupon.management.CouponManagementBuilder
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.ride.model.RideTiming
import app.ride.request.factory.catalogue.RideCatalogueViewFactory
import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import app.rib.actionable.ActionableRouter
import app.rider.main.Route
import dialogform.DialogFormBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import f.a.a.a.a.map.MapViewGetters

/**
 * The base class is typed with a general Router, while build narrows its result to the
 * ConfirmRouter the component provides.
 */
class ConfirmViewBuilder(
    parentComponent: ParentComponent
) : ViewBuilder<ConfirmView, com.uber.rib.core.Router<*, *>, ConfirmViewBuilder.ParentComponent>(parentComponent) {
    /**
     * Each child builder's dependency interface declares its values under its own names. The
     * overrides below satisfy all of them from the getters, so an implementer supplies only the
     * getters.
     */
    interface ConfirmListener :
        ActionableRouter,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        DialogFormBuilder.DialogFormComponent,
        CouponManagementBuilder.ParentComponent,
        RideCatalogueViewFactory.RideCatalogueParent,
        BusinessPaymentProfileVerificationBuilder.Dependency,
        ScheduledRideTimePickerBuilder.ParentComponent {

        // The names the confirm component (ConfirmComponentImpl) provides its values under; the
        // children's names below read them.
        override fun getMapLifecycleBinder(): MapLifecycleBinder
        override fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        override fun getAlertDialogFactory(): AlertDialogFactory
        fun getCouponListener(): CouponListener
        override fun getCallback(): Callback
        fun getDialogFormListener(): DialogFormListener
        fun getBusinessVerificationListener(): BusinessVerificationListener
        override fun getApiErrorHandler(): ThrowableCallback
        fun getScheduledTimePickerListener(): ScheduledTimePickerListener
        override fun getSettingsResolver(): SettingsResolver
        override fun getLoadingController(): LoadingController
        override fun getViewDetacher(): ViewDetacher
        override fun getScreenStackContract(): ScreenStackContract
        override fun getLifecycleEventSource(): LifecycleEventSource
        fun getPaymentOptionSelectorListener(): PaymentOptionSelectorListener
        override fun getPermissionRequester(): PermissionRequester
        override fun getActivityResultHelper(): ActivityResultHelper
        override fun getKeyboardHeightProvider(): KeyboardHeightProvider
        override fun getActivityRef(): ActivityRef

        /**
         * Each property only forwards to its getter and keeps no state. For example, routeSource
         * yields whatever getMapLifecycleBinder returns at the moment it is read.
         */
        override val routeSource: MapLifecycleBinder get() = getMapLifecycleBinder()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackNavigator()
        override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()
        override val getInteractorBuilder: CouponManagementPresenter.CouponListener get() = getCouponListener()
        override val preferences: Callback get() = getCallback()
        override val interactor: DialogFormListener get() = getDialogFormListener()
        override val listener5: BusinessPaymentProfileVerificationPresenter.Listener get() = getBusinessVerificationListener()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
        /**
         * Unlike its neighbours, this overrides a function, so children call it rather than read
         * it. It still forwards to getScheduledTimePickerListener.
         */
        override fun listener(): ScheduledRideTimePickerInteractor.Listener = getScheduledTimePickerListener()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val cameraController: LoadingController get() = getLoadingController()
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
        override val stateHolder: ScreenStackContract get() = getScreenStackContract()
        override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()
        override val interactorListener: PaymentOptionSelectorInteractor.PaymentOptionSelectorListener get() = getPaymentOptionSelectorListener()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        override val sessionManager: ActivityRef get() = getActivityRef()
    }

    /**
     * The screen's starting values. The route is required, while the ride type, request type,
     * coupon, payment profile id and saved reason may each be null.
     */
    data class InitParams(
        val route: Route,
        val preselectedRideType: String?,
        val preselectedRequestType: RideTiming?,
        val preselectedCoupon: RideRequest.Coupon?,
        val preselectedPaymentProfileId: String?,
        val savedBizReason: String?,
    )

    /**
     * Beyond the map getters it inherits, the parent must supply the three values below.
     * confirmInteractorDependency is a property, so implementers override it as a val or a getter.
     */
    interface ParentComponent :
        MapViewGetters {
        fun getCabRequestDependency(): MapPointerListener
        fun getRideRequestRouter(): BoolCombiner
        val confirmInteractorDependency: ConfirmPresenter.Listener

        // The names the confirm component asks its parent for these values by.
        fun getMapPointerListener(): MapPointerListener = getCabRequestDependency()
        fun getBoolCombiner(): BoolCombiner = getRideRequestRouter()
    }

    /**
     * Builds the confirm screen: its view, the interactor and the view's presenter, wired through
     * the component, and returns the router.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): ConfirmRouter {
        // The base class's createView builds the view through inflateView below.
        val view = createView(parentViewGroup)
        // The interactor comes first because the presenter is constructed from its presenting
        // value.
        val interactor = ConfirmPresenter()
        val presenter = ConfirmViewPresenter(interactor.presenting)
        view.presenter = presenter
        // The view receives a function that returns the interactor, not the instance itself, so it
        // obtains the interactor only when it invokes that function.
        view.interactableDelegate = { interactor }
        // The component receives the application-wide component, the parent dependency this
        // builder was created with, the three objects made above and the init params.
        val component = ConfirmComponentImpl(
            RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams
        )
        // Injection runs before the router is fetched, so the view and presenter have their
        // injected members by the time the router is returned.
        component.injectView(view)
        component.injectUserContext(presenter)
        // The router comes from the component's provider rather than being constructed here.
        return component.routerProvider.get()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ConfirmView {
        // attachToRoot is false, so the view comes back unattached. The cast requires the layout's
        // root to be a ConfirmView; otherwise it throws ClassCastException.
        return inflater.inflate(R.layout.confirm_view, parentViewGroup, false) as ConfirmView
    }
}

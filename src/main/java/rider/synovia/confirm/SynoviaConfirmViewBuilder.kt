/*
 * Inflates the confirm screen's view and declares the interfaces a generated component uses to
 * build it. Dependencies takes four values from the parent through getters without defaults and
 * re-serves them, along with members inherited from MapViewDependencies, under the names the
 * component asks for. Component extends the child builders' dependency interfaces and maps each of
 * their property names back onto its own getters, so a value reaches a child through a chain of
 * forwarding getters; for example, the child's deviceInfo reads viewDetacher(), which Dependencies
 * serves from its own deviceInfo.
 */
package rider.synovia.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.di.BoolCombiner
import dialogform.DialogFormBuilder
import app.payment.verify.business.BusinessPaymentProfileVerificationBuilder
import app.coupon.management.CouponManagementBuilder
import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.menu.vehiclecreator.VehicleCreatorBuilder
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView
import app.synovia.request.di.SynoviaRequestInteractor
import app.ride.requesttag.TagSelectorViewFactory
import app.vehicle.selector.VehicleSelectorViewFactory
import com.uber.rib.core.ViewBuilder
import android.app.Activity
import android.content.Context
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.coupon.management.CouponManagementPresenter
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.verify.business.BusinessPaymentProfileVerificationPresenter
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ride.requesttag.TagSelectorInteractor
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import app.vehicle.selector.VehicleSelectorInteractor
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import dialogform.DialogFormListener
import io.reactivex.rxjava3.core.Observable

/**
 * Builds [SynoviaConfirmView].
 */
class SynoviaConfirmViewBuilder(dependencies: Dependencies) : ViewBuilder<View, com.uber.rib.core.Router<*, *>, SynoviaConfirmViewBuilder.Dependencies>(dependencies) {

    /**
     * Called by ViewBuilder to create the view; the result is the SynoviaConfirmView itself,
     * returned as a plain View.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // Passing false for attachToRoot lets the caller attach the view. The cast throws
        // ClassCastException if the layout root is not a SynoviaConfirmView.
        return inflater.inflate(R.layout.synovia_confirm_view, parentViewGroup, false) as SynoviaConfirmView
    }

    /**
     * Dependencies for [SynoviaConfirmView] components.
     */
    interface Dependencies : MapViewDependencies {
        /**
         * These four getters have no default body, so every Dependencies implementation must
         * supply them; each is re-served below under another name.
         */
        fun getInteractor(): SynoviaRequestInteractor.SelectedVehicleStream
        fun getPresenter(): SynoviaConfirmPresenter.Listener
        fun getCabRequestDependency(): MapPointerListener
        /**
         * Returned unchanged as gpsAvailabilityStream, still typed BoolCombiner.
         */
        fun getRideRequestRouter(): BoolCombiner

        // The names the generated component asks for these values by.
        fun selectedVehicleStream(): SynoviaRequestInteractor.SelectedVehicleStream = getInteractor()
        fun synoviaConfirmListener(): SynoviaConfirmPresenter.Listener = getPresenter()
        fun mapPointerListener(): MapPointerListener = getCabRequestDependency()
        fun gpsAvailabilityStream(): BoolCombiner = getRideRequestRouter()
        /**
         * From here on each default returns an inherited MapViewDependencies member unchanged, so
         * that member's declared type must be assignable to the return type, as cameraController
         * must be to LoadingController. These fifteen getters each have a same-named getter in
         * Component.
         */
        fun loadingController(): LoadingController = cameraController
        fun lifecycleEventSource(): LifecycleEventSource = imageLoader
        fun throwableCallback(): ThrowableCallback = locationPolicy
        fun alertDialogFactory(): AlertDialogFactory = placeRepository
        fun viewDetacher(): ViewDetacher = deviceInfo
        fun screenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        fun screenStackContract(): ScreenStackContract = stateHolder
        fun keyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
        fun permissionRequester(): PermissionRequester = navigator
        fun settingsResolver(): SettingsResolver = trackingRegistry
        /**
         * Returns the inherited observable as is; no subscription happens here.
         */
        fun lifecycleEvents(): Observable<ActivityCallbackEvent> = eventStream
        fun activityResultHelper(): ActivityResultHelper = settings
        fun activityRef(): ActivityRef = sessionManager
        fun mapLifecycleBinder(): MapLifecycleBinder = routeSource
        fun callback(): Callback = preferences
    }

    /**
     * One Component instance can be handed to every child builder whose dependency interface it
     * extends here.
     */
    interface Component : ActionableRouter,
        VehicleCreatorBuilder.VehicleCreatorDependency,
        PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency,
        CouponManagementBuilder.ParentComponent,
        DialogFormBuilder.DialogFormComponent,
        VehicleSelectorViewFactory.ParentComponent,
        TagSelectorViewFactory.ParentComponent,
        BusinessPaymentProfileVerificationBuilder.Dependency
    {

        // The generated component serves each value under these names; the names the child
        // builders ask by point at them.
        fun viewDetacher(): ViewDetacher
        fun screenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        fun screenStackContract(): ScreenStackContract
        fun loadingController(): LoadingController
        fun settingsResolver(): SettingsResolver
        fun activityResultHelper(): ActivityResultHelper
        fun activityRef(): ActivityRef
        fun callback(): Callback
        fun keyboardHeightProvider(): KeyboardHeightProvider
        fun lifecycleEventSource(): LifecycleEventSource
        fun permissionRequester(): PermissionRequester
        fun lifecycleEvents(): Observable<ActivityCallbackEvent>
        fun alertDialogFactory(): AlertDialogFactory
        fun mapLifecycleBinder(): MapLifecycleBinder
        fun throwableCallback(): ThrowableCallback
        // These six listener getters have no counterpart in Dependencies; they back the listener
        // properties the child interfaces declare below.
        fun vehicleSelectorListener(): VehicleSelectorInteractor.Listener
        fun paymentOptionSelectorListener(): PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
        fun couponListener(): CouponManagementPresenter.CouponListener
        fun dialogFormListener(): DialogFormListener
        fun tagSelectorListener(): TagSelectorInteractor.TagSelectorListener
        fun businessPaymentProfileVerificationListener(): BusinessPaymentProfileVerificationPresenter.Listener

        // activity() and context() are not declared in this interface, so they come from one of
        // its parent interfaces.
        override val activity: Activity get() = activity()
        override val context: Context get() = context()
        // Each override reads its component getter on every access and caches nothing.
        override val deviceInfo: ViewDetacher get() = viewDetacher()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = screenStackNavigator()
        override val stateHolder: ScreenStackContract get() = screenStackContract()
        override val cameraController: LoadingController get() = loadingController()
        override val trackingRegistry: SettingsResolver get() = settingsResolver()
        override val settings: ActivityResultHelper get() = activityResultHelper()
        override val sessionManager: ActivityRef get() = activityRef()
        override val preferences: Callback get() = callback()
        override val notificationRouter: KeyboardHeightProvider get() = keyboardHeightProvider()
        override val imageLoader: LifecycleEventSource get() = lifecycleEventSource()
        override val navigator: PermissionRequester get() = permissionRequester()
        override val eventStream: Observable<ActivityCallbackEvent> get() = lifecycleEvents()
        override val placeRepository: AlertDialogFactory get() = alertDialogFactory()
        override val routeSource: MapLifecycleBinder get() = mapLifecycleBinder()
        override val locationPolicy: ThrowableCallback get() = throwableCallback()
        // The property and the function share a name but differ in kind, so this getter calls the
        // function rather than itself.
        override val vehicleSelectorListener: VehicleSelectorInteractor.Listener get() = vehicleSelectorListener()
        override val interactorListener: PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
            get() = paymentOptionSelectorListener()
        override val getInteractorBuilder: CouponManagementPresenter.CouponListener get() = couponListener()
        override val interactor: DialogFormListener get() = dialogFormListener()
        // TagSelectorViewFactory.ParentComponent declares getListener as a function, so it is
        // overridden as one.
        override fun getListener(): TagSelectorInteractor.TagSelectorListener = tagSelectorListener()
        override val listener5: BusinessPaymentProfileVerificationPresenter.Listener
            get() = businessPaymentProfileVerificationListener()
    }
}

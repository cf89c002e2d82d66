/*
 * Builds the ride RIB. build wraps the ride id from the init params in a RideIdHolder, creates a
 * fresh RideInteractor, checks that each input is non-null and hands them to RideComponent, whose
 * router provider yields the RideRouter. The nested interfaces are the wiring:
 * RideCancelDependency is what the parent must supply, and CancelScope is what the component
 * exposes to child RIBs, mostly by forwarding one accessor name to another so each child finds its
 * value under the name it asks for.
 */
package app.ride.cancel

import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.rider.api.AppComponent
import app.rider.main.MainInteractor
import app.rider.main.MainViewBuilder
import app.ride.bizreason.BizReasonUpdaterBuilder
import app.ride.canceled.animation.CanceledViewBuilder
import ride.connectionstatus.ConnectionStatusViewBuilder
import ride.couponupdater.RideCouponUpdaterBuilder
import app.ride.cancel.matched.MatchedViewInflater
import ride.payment.updater.RidePaymentUpdaterBuilder
import ride.pending.PendingViewBuilder
import app.ride.reviewtip.TipReviewBuilder
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.ride.RideRouter

import dagger.internal.Preconditions
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.di.RideRepository.RideState
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ride.cancel.matched.PickupPresenter
import app.ride.reviewtip.RideReviewInteractor
import app.rider.api.RideStateHolder
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import io.reactivex.rxjava3.core.Observable
import ride.payment.updater.RidePaymentUpdaterListener
import f.a.a.a.a.map.NamedMapViewDependencies

/**
 * RIB Builder for the ride.
 */
class RideCancelBuilder(
    dependency: RideCancelDependency
) : com.uber.rib.core.Builder<RideRouter, RideCancelBuilder.RideCancelDependency>(dependency) {

    /**
     * Inputs for one build. Only the ride's id is read here, but the whole params object is also
     * passed to the component.
     */
    data class InitParams(
        val ride: RideDTO
    )

    /**
     * Dependencies the parent supplies. The parent must implement the five abstract methods. The
     * defaulted ones below only rename values, some of them properties inherited from the map view
     * dependencies, such as eventStream and imageLoader.
     */
    interface RideCancelDependency : NamedMapViewDependencies {
        fun apiClient(): BoolCombiner
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun resourceProvider(): MapPointerListener
        fun analytics(): MainInteractor.DrawerController
        fun cancelFlow(): RideInteractor.RideListener

        // The values under the names the ride component (RideComponent) asks for them by.
        fun mapPointerListener(): MapPointerListener = resourceProvider()
        /**
         * Each default reads an inherited property, so overriding that property in the parent also
         * changes what these accessors return.
         */
        fun activityLifecycle(): Observable<ActivityCallbackEvent> = eventStream
        fun activityLifecycleProvider(): LifecycleEventSource = imageLoader
        fun activityRef(): ActivityRef = sessionManager
        /**
         * Unlike the others, this does not return an inherited value directly: it reads the
         * interactor held by markerStyle.
         */
        fun screenStackInteractor(): ScreenStackInteractor = markerStyle.screenStackInteractor
    }

    /**
     * Everything child RIBs can pull from the ride component. The abstract get methods are the
     * component's own bindings. The overrides with bodies adapt them to the names each child
     * dependency interface declares.
     */
    interface CancelScope :
        ActionableRouter,
        PendingViewBuilder.Dependency,
        MatchedViewInflater.MatchedDependency,
        TipReviewBuilder.ParentComponent,
        CanceledViewBuilder.CanceledBuildParent,
        ConnectionStatusViewBuilder.ConnectionStatusDependency,
        RidePaymentUpdaterBuilder.Dependency,
        RideCouponUpdaterBuilder.Dependency,
        BizReasonUpdaterBuilder.ParentComponent {

        // The component (RideComponent) serves these under the names below; the children's
        // dependency names read them.
        fun getRideDetailView(): RidePaymentUpdaterListener
        fun getListener4(): RideReviewInteractor.Listener
        fun getAppIdProvider(): Callback
        fun getActivityLifecycle(): Observable<ActivityCallbackEvent>
        fun getActivityLifecycleProvider(): LifecycleEventSource
        fun getActivityRef(): ActivityRef
        fun getRideDataSource(): RideState
        fun getScreenStackInteractor(): ScreenStackInteractor
        fun getRideFlowNotifier(): RideInteractor.RideListener
        fun getActiveRideDataSaver(): app.ride.state.RidePreferences
        /**
         * navigator() is a function returning RideState, separate from the navigator property
         * below, which yields the PermissionRequester. Kotlin allows both because one is a
         * function and the other a property.
         */
        override fun navigator(): RideState
        override fun getLoadingController(): LoadingController
        override fun getApiErrorHandler(): ThrowableCallback
        override fun getSettingsResolver(): SettingsResolver
        override fun getViewDetacher(): ViewDetacher
        override fun getScreenStackContract(): ScreenStackContract
        override fun getPermissionRequester(): PermissionRequester
        override fun getActivityResultHelper(): ActivityResultHelper
        override fun getKeyboardHeightProvider(): KeyboardHeightProvider
        override fun getAppSettings(): app.core.AppSettings = sessionManager

        /**
         * These bodies only return another accessor, mostly one declared in this interface, and
         * create nothing themselves, so a child sees the component's own binding.
         */
        override fun getCallback(): Callback = getAppIdProvider()
        override fun getAlertDialogFactory(): AlertDialogFactory = placeRepository
        override fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource
        override fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        override fun getLifecycleEventSource(): LifecycleEventSource = getActivityLifecycleProvider()
        override fun getVehicleSelectorScope(): LoadingController = getLoadingController()
        override fun rideState(): RideState = navigator()
        override fun ridePaymentUpdaterListener(): RidePaymentUpdaterListener = getRideDetailView()
        override fun rideReviewListener(): RideReviewInteractor.Listener = getListener4()
        override fun resourceProvider(): MapPointerListener = getMapPointerListener()
        override fun pickupListener(): PickupPresenter.PickupListener = rideCancelDialogFactory()
        override fun grpcConnectionStatusStream(): RideStateHolder = getRouter()

        /**
         * Each property override returns the getter of the same type above; for example,
         * cameraController yields getLoadingController(). A property alias and its getter
         * therefore always agree.
         */
        override val cameraController: LoadingController get() = getLoadingController()
        override val stateHolder: ScreenStackContract get() = getScreenStackContract()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val sessionManager: ActivityRef get() = getActivityRef()
        override val preferences: Callback get() = getAppIdProvider()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        override val imageLoader: LifecycleEventSource get() = getActivityLifecycleProvider()
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val eventStream: Observable<ActivityCallbackEvent> get() = getActivityLifecycle()
    }

    /**
     * Build the ride RIB with the given params.
     */
    fun build(parentViewGroup: ViewGroup, params: InitParams): RideRouter {
        // A new interactor is made on each build, so two builds never share interactor state.
        val interactor = RideInteractor()
        val appComponent = RiderApplication.ComponentAccessor.appComponent
        val dependency = this.dependency
        // The ride id is captured once, at build time, and RideIdHolder keeps it as an immutable
        // val.
        val rideIdHolder = RideIdHolder(params.ride.id)
        // Dagger's checkBuilderRequirement throws IllegalStateException on a null argument, so
        // build fails before the component exists if any input is missing. The interactor and the
        // holder were just created here and always pass.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(dependency, RideCancelDependency::class.java)
        Preconditions.checkBuilderRequirement(rideIdHolder, RideIdHolder::class.java)
        Preconditions.checkBuilderRequirement(interactor, RideInteractor::class.java)
        Preconditions.checkBuilderRequirement(parentViewGroup, ViewGroup::class.java)
        Preconditions.checkBuilderRequirement(params, InitParams::class.java)

        // The router comes from the component's provider, whose graph is built from exactly these
        // six inputs.
        return RideComponent(rideIdHolder, appComponent, dependency, interactor, parentViewGroup, params)
            .rideRouterProvider.get()
    }
}

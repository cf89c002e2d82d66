/*
 * Inflates the matched screen's view and declares the two dependency contracts around it.
 * MatchedDependency is what the parent supplies: six abstract values plus defaulted accessors that
 * map them, or map-view properties, to the names the matched component requests. ParentComponent
 * is what the matched component exposes to its own children, again by aliasing its accessors onto
 * the names those children declare.
 */
package app.ride.cancel.matched

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.mylocation.di.MyLocationButtonBuilder
import app.rib.actionable.ActionableRouter
import app.ride.driverprofile.RideDriverProfileBuilder
import app.rider.main.MainInteractor
import app.rider.main.MainViewBuilder
import app.di.RideRepository.RideState
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.core.AppSettings
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.mylocation.di.LocationResultListener
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import f.a.a.a.a.map.NamedMapViewComponent
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView

/**
 * RIB view builder for the matched view.
 */
class MatchedViewInflater(dep: MatchedDependency) : com.uber.rib.core.ViewBuilder<View, com.uber.rib.core.Router<*, *>, MatchedViewInflater.MatchedDependency>(dep) {

    /**
     * The four abstract functions are the matched component's bindings. The bodies below only
     * forward to them or to inherited accessors, so each alias returns the same object as its
     * source.
     */
    interface ParentComponent : ActionableRouter,
        MenuButtonBuilder.Dependencies,
        MyLocationButtonBuilder.MyLocationButtonComponent,
        MapViewDependencies,
        RideDriverProfileBuilder.ParentComponent
        , NamedMapViewComponent
    {
        // The component (MatchedComponentImpl) serves these under the names below.
        fun apiClient(): BoolCombiner
        fun analytics(): MainInteractor.DrawerController
        fun locationResultListener(): LocationResultListener
        fun activityRef(): ActivityRef

        override fun getRideRequestRouter(): BoolCombiner = apiClient()
        override val menuController: MainInteractor.DrawerController get() = analytics()
        override val resultListener: LocationResultListener get() = locationResultListener()
        override fun appSettings(): AppSettings = activityRef()
        override fun lifecycleEvents(): Observable<ActivityCallbackEvent> = eventStream()
    }

    /**
     * Beyond the inherited map view dependencies, a parent implements only the six abstract
     * methods. Every other accessor here defaults to one of them or to an inherited property.
     */
    interface MatchedDependency : MapViewDependencies {
        fun resourceProvider(): MapPointerListener
        fun rideStore(): MainViewBuilder.AddressedLocationStream
        fun apiClient(): BoolCombiner
        fun rideState(): RideState
        fun analytics(): MainInteractor.DrawerController
        fun pickupListener(): PickupPresenter.PickupListener

        // The values under the names the matched component (MatchedComponentImpl) asks for them by.
        fun rideCancelDialogFactory(): PickupPresenter.PickupListener = pickupListener()
        /**
         * navigator() returns the RideState from rideState(), while the inherited navigator
         * property is the PermissionRequester that permissionRequester() returns below.
         */
        fun navigator(): RideState = rideState()
        fun rideRequestRouter(): BoolCombiner = apiClient()
        fun mapLifecycleBinder(): MapLifecycleBinder = routeSource
        fun screenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        fun alertDialogFactory(): AlertDialogFactory = placeRepository
        fun callback(): Callback = preferences
        fun loadingController(): LoadingController = cameraController
        fun apiErrorHandler(): ThrowableCallback = locationPolicy
        fun permissionRequester(): PermissionRequester = navigator
        fun settingsResolver(): SettingsResolver = trackingRegistry
        fun viewDetacher(): ViewDetacher = deviceInfo
        fun screenStackContract(): ScreenStackContract = stateHolder
        fun lifecycleEventSource(): LifecycleEventSource = imageLoader
        fun activityResultHelper(): ActivityResultHelper = settings
        fun keyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
        fun activityRef(): ActivityRef = sessionManager
    }

    /**
     * Carries no data, because the matched view takes no build parameters.
     */
    object InitParams

    /**
     * The matched view's module for its component builder; it holds nothing.
     */
    object ViewModule

    /**
     * attachToRoot is false, so the caller decides when to add the view to group. The cast throws
     * ClassCastException if the layout's root is not a MatchedView.
     */
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        return inflater.inflate(R.layout.matched_view, group, false) as MatchedView
    }
}

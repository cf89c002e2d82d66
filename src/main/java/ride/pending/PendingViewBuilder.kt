/*
 * Builds the pending screen's view and declares the dependencies around it. inflateView inflates
 * pending_view without adding it to the group and returns it as a PendingView. Dependency is what
 * the parent supplies: five functions without bodies, plus defaults that re-expose them and the
 * map view dependency properties under getter names. PendingViewListener reverses this: it reads
 * those getters back into the property names declared by MenuButtonBuilder.Dependencies and
 * ActionableRouter, so an implementation can serve as the menu button builder's dependencies.
 */
package ride.pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import io.reactivex.rxjava3.core.Observable
import app.map.overlay.MapPointerListener
import app.menu.button.MenuButtonBuilder
import app.rib.actionable.ActionableRouter
import app.rider.api.RideStateHolder
import app.rider.main.MainInteractor.DrawerController
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import com.uber.rib.core.ViewBuilder

class PendingViewBuilder(dependency: Dependency) : ViewBuilder<View, PendingRouter, PendingViewBuilder.Dependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        // attachToRoot is false, so the view comes back without being added to group. The cast
        // throws ClassCastException if the layout root is not a PendingView.
        return inflater.inflate(R.layout.pending_view, group, false).let {
            it as PendingView
        }
    }

    /**
     * Carries the ride request the pending screen is set up with.
     */
    data class InitParams(val request: RideRequest)

    /**
     * getMapPointerListener() is the only abstract member here that has no getter alias and no
     * counterpart in PendingViewListener.
     */
    interface Dependency : MapViewDependencies {
        /**
         * analytics() supplies the DrawerController. It comes back as getDrawerController() and,
         * in PendingViewListener, as menuController.
         */
        fun analytics(): DrawerController
        /**
         * navigator() returns the RideState. It is a different member from the navigator property
         * that getPermissionRequester() reads.
         */
        fun navigator(): RideState
        /**
         * getRideTracker() and getRouter() supply the pending presenter listener and the
         * RideStateHolder. They are re-exposed as getPendingListener() and getRideStateHolder().
         */
        fun getRideTracker(): PendingPresenter.Listener
        fun getRouter(): RideStateHolder
        fun getMapPointerListener(): MapPointerListener

        // The values under the names the pending component (PendingComponent) asks for them by.
        fun getRideStateHolder(): RideStateHolder = getRouter()
        fun getPendingListener(): PendingPresenter.Listener = getRideTracker()
        fun getDrawerController(): DrawerController = analytics()
        /**
         * From here down, each default returns a MapViewDependencies property unchanged, under a
         * getter name that does not match the property. Pair them by return type.
         */
        fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        fun getAlertDialogFactory(): AlertDialogFactory = placeRepository
        fun getCallback(): Callback = preferences
        fun getVehicleSelectorScope(): LoadingController = cameraController
        fun getApiErrorHandler(): ThrowableCallback = locationPolicy
        fun getViewDetacher(): ViewDetacher = deviceInfo
        fun getSettingsResolver(): SettingsResolver = trackingRegistry
        /**
         * Written without parentheses, navigator is the PermissionRequester property, not the
         * navigator() function above.
         */
        fun getPermissionRequester(): PermissionRequester = navigator
        fun getLifecycleEventSource(): LifecycleEventSource = imageLoader
        fun getScreenStackContract(): ScreenStackContract = stateHolder
        fun getActivityResultHelper(): ActivityResultHelper = settings
        fun getKeyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
        /**
         * Here sessionManager is returned as AppSettings; PendingViewListener narrows it back to
         * ActivityRef with a cast.
         */
        fun getAppSettings(): AppSettings = sessionManager
    }

    /**
     * The pending component (PendingComponent) serves the map view dependencies under the getter
     * names below; the dependencies' own names read them.
     */
    interface PendingViewListener : ActionableRouter, MenuButtonBuilder.Dependencies {
        /**
         * The implementer must supply these abstract getters. The overrides below read each of
         * them into a supertype property, so the two lists have to stay in step.
         */
        fun getMapLifecycleBinder(): MapLifecycleBinder
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        fun getAlertDialogFactory(): AlertDialogFactory
        fun getCallback(): Callback
        fun getApiErrorHandler(): ThrowableCallback
        fun getViewDetacher(): ViewDetacher
        /**
         * Read back as menuController, a property the Dependency side does not provide.
         */
        fun getDrawerController(): DrawerController
        fun getVehicleSelectorScope(): LoadingController
        fun getSettingsResolver(): SettingsResolver
        fun getPermissionRequester(): PermissionRequester
        fun getLifecycleEventSource(): LifecycleEventSource
        fun getScreenStackContract(): ScreenStackContract
        fun getActivityResultHelper(): ActivityResultHelper
        fun getKeyboardHeightProvider(): KeyboardHeightProvider
        fun getAppSettings(): AppSettings

        override val routeSource: MapLifecycleBinder get() = getMapLifecycleBinder()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackNavigator()
        override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()
        override val preferences: Callback get() = getCallback()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
        override val menuController: DrawerController get() = getDrawerController()
        override val cameraController: LoadingController get() = getVehicleSelectorScope()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()
        override val stateHolder: ScreenStackContract get() = getScreenStackContract()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        /** ActivityRef is the one AppSettings there is. */
        override val sessionManager: ActivityRef get() = getAppSettings() as ActivityRef
        /**
         * With parentheses, eventStream() calls a function distinct from this property, so the
         * getter does not call itself.
         */
        override val eventStream: Observable<ActivityCallbackEvent> get() = eventStream()
    }
}

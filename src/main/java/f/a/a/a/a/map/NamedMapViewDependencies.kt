/*
 * Gives each map view dependency a second way in: a named call whose default body returns the
 * matching property of MapViewDependencies. Code that asks for callback() or appSettings()
 * therefore gets the same value as code reading preferences or sessionManager. The defaults only
 * forward, so an implementer that keeps them must supply the properties. NamedMapViewComponent
 * turns that direction round.
 */
package f.a.a.a.a.map

import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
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

/**
 * The map view dependencies under the named calls some components make on their parent
 * (callback(), settingsResolver() ...): each returns the value of its type.
 */
interface NamedMapViewDependencies : MapViewDependencies {
    /**
     * Forwards without caching: each call reads preferences again, so it follows any change in
     * what the property returns.
     */
    fun callback(): Callback = preferences

    fun settingsResolver(): SettingsResolver = trackingRegistry

    fun alertDialogFactory(): AlertDialogFactory = placeRepository

    fun permissionRequester(): PermissionRequester = navigator

    fun screenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle

    fun lifecycleEventSource(): LifecycleEventSource = imageLoader

    fun appSettings(): AppSettings = sessionManager

    fun screenStackContract(): ScreenStackContract = stateHolder

    fun mapLifecycleBinder(): MapLifecycleBinder = routeSource

    fun loadingController(): LoadingController = cameraController

    fun apiErrorHandler(): ThrowableCallback = locationPolicy

    fun viewDetacher(): ViewDetacher = deviceInfo

    fun activityResultHelper(): ActivityResultHelper = settings

    fun lifecycleEvents(): Observable<ActivityCallbackEvent> = eventStream

    fun keyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
}

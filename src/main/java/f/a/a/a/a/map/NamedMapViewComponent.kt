/*
 * Makes the named calls the source of the map view dependencies below: a component implementing
 * this interface supplies callback(), settingsResolver() and the rest, and each property getter
 * reads its value through the matching call. The calls are declared again without a body, which
 * takes away the defaults NamedMapViewDependencies gives them. Those defaults read the properties,
 * so keeping both would send callback() to preferences and back until the stack overflows. Each
 * getter calls again on every read, so nothing is cached here.
 */
package f.a.a.a.a.map

import android.app.Activity
import android.content.Context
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
import app.rib.actionable.ActionableRouter
import app.rib.detach.ViewDetacher
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import io.reactivex.rxjava3.core.Observable

/**
 * For a component that serves the map view dependencies through the named calls: it writes those,
 * and each value is read from its call.
 */
interface NamedMapViewComponent : NamedMapViewDependencies, ActionableRouter {
    /**
     * Abstract here, so an implementer must return a real value: preferences is read from this
     * call and no longer the other way round.
     */
    override fun callback(): Callback

    override fun settingsResolver(): SettingsResolver

    override fun alertDialogFactory(): AlertDialogFactory

    override fun permissionRequester(): PermissionRequester

    override fun screenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator

    override fun lifecycleEventSource(): LifecycleEventSource

    override fun appSettings(): AppSettings

    override fun screenStackContract(): ScreenStackContract

    override fun context(): Context

    override fun mapLifecycleBinder(): MapLifecycleBinder

    override fun loadingController(): LoadingController

    override fun apiErrorHandler(): ThrowableCallback

    override fun viewDetacher(): ViewDetacher

    override fun activityResultHelper(): ActivityResultHelper

    override fun lifecycleEvents(): Observable<ActivityCallbackEvent>

    override fun activity(): Activity

    override fun keyboardHeightProvider(): KeyboardHeightProvider

    override val preferences: Callback get() = callback()

    override val trackingRegistry: SettingsResolver get() = settingsResolver()

    override val placeRepository: AlertDialogFactory get() = alertDialogFactory()

    override val navigator: PermissionRequester get() = permissionRequester()

    override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = screenStackNavigator()

    override val imageLoader: LifecycleEventSource get() = lifecycleEventSource()

    /** ActivityRef is the one AppSettings there is. */
    override val sessionManager: ActivityRef get() = appSettings() as ActivityRef

    /**
     * VCNCRouter reads stateHolder through ActionableRouter, which this interface extends, to push
     * a screen router on attach and pop it on detach. A router whose component is this interface
     * therefore uses whatever screenStackContract() returns as its screen stack.
     */
    override val stateHolder: ScreenStackContract get() = screenStackContract()

    /**
     * The property and the call share a name; context() here is the function, so the getter does
     * not read itself.
     */
    override val context: Context get() = context()

    override val routeSource: MapLifecycleBinder get() = mapLifecycleBinder()

    override val cameraController: LoadingController get() = loadingController()

    override val locationPolicy: ThrowableCallback get() = apiErrorHandler()

    override val deviceInfo: ViewDetacher get() = viewDetacher()

    override val settings: ActivityResultHelper get() = activityResultHelper()

    override val eventStream: Observable<ActivityCallbackEvent> get() = lifecycleEvents()

    override val activity: Activity get() = activity()

    override val notificationRouter: KeyboardHeightProvider get() = keyboardHeightProvider()
}

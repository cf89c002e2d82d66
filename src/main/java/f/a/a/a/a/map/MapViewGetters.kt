/*
 * MapViewGetters gives each MapViewDependencies property it covers a getter named after its type,
 * returning that property. MapViewGetterComponent reverses this for ten of them: it makes those
 * getters abstract, for the implementor to supply, and overrides the matching ten properties to
 * read them. A value therefore has one source, and reading the getter or the property gives the
 * same object. The other getters keep their defaults in both interfaces.
 */
package f.a.a.a.a.map

import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback

/**
 * The map view dependencies under the names the Java components read them by (each named after its
 * type); every one is the value of the property of that type.
 */
interface MapViewGetters : MapViewDependencies {
    fun getSettingsResolver(): SettingsResolver = trackingRegistry

    fun getActivityResultHelper(): ActivityResultHelper = settings

    fun getActivityRef(): ActivityRef = sessionManager

    fun getCallback(): Callback = preferences

    fun getLifecycleEventSource(): LifecycleEventSource = imageLoader

    fun getViewDetacher(): ViewDetacher = deviceInfo

    fun getPermissionRequester(): PermissionRequester = navigator

    fun getAlertDialogFactory(): AlertDialogFactory = placeRepository

    fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource

    /**
     * This and getScreenStackNavigator both return markerStyle, so the listener and the navigator
     * are the same object.
     */
    fun getScreenStackListener(): ScreenStackInteractor.ScreenStackNavigator = markerStyle

    fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle

    fun getScreenStackContract(): ScreenStackContract = stateHolder

    fun getLoadingController(): LoadingController = cameraController

    fun getKeyboardHeightProvider(): KeyboardHeightProvider = notificationRouter

    /**
     * This and getApiErrorHandler are two names for the same locationPolicy value.
     */
    fun getThrowableCallback(): ThrowableCallback = locationPolicy

    fun getApiErrorHandler(): ThrowableCallback = locationPolicy
}

/**
 * For a Java component that writes the map view dependencies under the type-named getters: it
 * writes those, and each property is read from its getter.
 */
interface MapViewGetterComponent : MapViewGetters {
    /**
     * These ten getters lose their defaults here. If they kept them while the properties below
     * read them, each call would recurse without end.
     */
    override fun getSettingsResolver(): SettingsResolver

    override fun getActivityResultHelper(): ActivityResultHelper

    override fun getActivityRef(): ActivityRef

    override fun getCallback(): Callback

    override fun getLifecycleEventSource(): LifecycleEventSource

    override fun getViewDetacher(): ViewDetacher

    override fun getPermissionRequester(): PermissionRequester

    override fun getAlertDialogFactory(): AlertDialogFactory

    override fun getMapLifecycleBinder(): MapLifecycleBinder

    /**
     * Only the listener getter is made abstract. getScreenStackNavigator keeps its default, so
     * through markerStyle it returns this same value.
     */
    override fun getScreenStackListener(): ScreenStackInteractor.ScreenStackNavigator

    /**
     * Properties not overridden here, such as stateHolder, cameraController, notificationRouter
     * and locationPolicy, must still come from the implementor, and the getters that keep their
     * defaults read them.
     */
    override val trackingRegistry: SettingsResolver get() = getSettingsResolver()

    override val settings: ActivityResultHelper get() = getActivityResultHelper()

    override val sessionManager: ActivityRef get() = getActivityRef()

    override val preferences: Callback get() = getCallback()

    override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()

    override val deviceInfo: ViewDetacher get() = getViewDetacher()

    override val navigator: PermissionRequester get() = getPermissionRequester()

    override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()

    override val routeSource: MapLifecycleBinder get() = getMapLifecycleBinder()

    override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackListener()
}

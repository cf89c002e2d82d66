/*
 * Declares what the ride payment updater needs from its parent and what its own component hands on
 * to the payment option selector. The parent side, Dependency, turns map view dependency
 * properties into getter functions with default bodies, so beyond MapViewDependencies a parent
 * only has to supply ridePaymentUpdaterListener(). Component goes the other way: it declares the
 * same getters without bodies and overrides the property names its supertypes declare so that they
 * read those getters. Each value thus passes from a parent property, through a getter, into a
 * selector property.
 */
package ride.payment.updater

import app.payment.option.selector.PaymentOptionSelectorBuilder
import app.rib.actionable.ActionableRouter
import app.codeform.input.LoadingController
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.core.ActivityResultHelper
import app.core.ActivityRef
import app.core.AppSettings
import com.uber.rib.core.lifecycle.ActivityCallbackEvent
import io.reactivex.rxjava3.core.Observable
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.payment.option.selector.PaymentOptionSelectorInteractor
import app.payment.option.selector.PaymentOptionSelectorListener
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import app.rider.api.ThrowableCallback
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.payment_updater.RidePaymentUpdaterRouter
import com.uber.rib.core.Builder

class RidePaymentUpdaterBuilder(dependency: Dependency) : Builder<RidePaymentUpdaterRouter, RidePaymentUpdaterBuilder.Dependency>(
    dependency) {

    /**
     * Dependency extends only MapViewDependencies, so the properties read by the defaults from
     * getVehicleSelectorScope() down are declared there. ridePaymentUpdaterListener() is the one
     * member here with no body.
     */
    interface Dependency : MapViewDependencies {
        fun ridePaymentUpdaterListener(): RidePaymentUpdaterListener

        /** The listener, loading controller and error handler, as the component asks for them. */
        fun getRidePaymentUpdaterListener(): RidePaymentUpdaterListener = ridePaymentUpdaterListener()

        /**
         * Each default below returns the inherited property unchanged. The getter and property
         * names do not match, so when wiring, pair them by return type.
         */
        fun getVehicleSelectorScope(): LoadingController = cameraController

        fun getApiErrorHandler(): ThrowableCallback = locationPolicy

        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle

        fun getAlertDialogFactory(): AlertDialogFactory = placeRepository

        fun getCallback(): Callback = preferences

        fun getViewDetacher(): ViewDetacher = deviceInfo

        fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource

        fun getScreenStackContract(): ScreenStackContract = stateHolder

        fun getLifecycleEventSource(): LifecycleEventSource = imageLoader

        fun getPermissionRequester(): PermissionRequester = navigator

        fun getActivityResultHelper(): ActivityResultHelper = settings

        fun getKeyboardHeightProvider(): KeyboardHeightProvider = notificationRouter

        fun getSettingsResolver(): SettingsResolver = trackingRegistry

        fun getAppSettings(): AppSettings = sessionManager
    }

    /**
     * Because Component extends PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency, an
     * implementation of it can serve as that builder's dependency.
     */
    interface Component : ActionableRouter, PaymentOptionSelectorBuilder.PaymentOptionSelectorDependency {
        // The component (PaymentUpdaterComponent) implements the map dependencies under these
        // names.
        fun getVehicleSelectorScope(): LoadingController
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        /**
         * This getter has no counterpart in Dependency, so whatever implements Component supplies
         * it directly. It is read back as interactorListener.
         */
        fun getPaymentOptionSelectorListener(): PaymentOptionSelectorListener
        fun getAlertDialogFactory(): AlertDialogFactory
        fun getCallback(): Callback
        fun getViewDetacher(): ViewDetacher
        fun getMapLifecycleBinder(): MapLifecycleBinder
        fun getScreenStackContract(): ScreenStackContract
        fun getLifecycleEventSource(): LifecycleEventSource
        fun getPermissionRequester(): PermissionRequester
        fun getActivityResultHelper(): ActivityResultHelper
        fun getKeyboardHeightProvider(): KeyboardHeightProvider
        fun getApiErrorHandler(): ThrowableCallback
        fun getSettingsResolver(): SettingsResolver
        fun getAppSettings(): AppSettings

        /**
         * The cast throws ClassCastException if the AppSettings supplied is not also an
         * ActivityRef.
         */
        override val sessionManager: ActivityRef get() = getAppSettings() as ActivityRef
        /**
         * With parentheses, eventStream() calls a function distinct from the property being
         * overridden, so the getter does not call itself.
         */
        override val eventStream: Observable<ActivityCallbackEvent> get() = eventStream()
        override val cameraController: LoadingController get() = getVehicleSelectorScope()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackNavigator()
        /**
         * For this override to compile, the getter's top-level PaymentOptionSelectorListener type
         * must fit the interactor's nested listener type.
         */
        override val interactorListener: PaymentOptionSelectorInteractor.PaymentOptionSelectorListener
            get() = getPaymentOptionSelectorListener()
        override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()
        override val preferences: Callback get() = getCallback()
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
        override val routeSource: MapLifecycleBinder get() = getMapLifecycleBinder()
        override val stateHolder: ScreenStackContract get() = getScreenStackContract()
        override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
    }
}

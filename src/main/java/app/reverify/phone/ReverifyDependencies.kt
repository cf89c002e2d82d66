/*
 * Bridges ReverifyPhoneNumberBuilder.Component's properties to getter functions that a component
 * implementation supplies. Each inherited property is overridden to return the getter of its own
 * type, so an implementer provides the seven getters and gets the seven properties from them. The
 * pairing goes by type: the property names do not match the types they return.
 */
package app.reverify.phone

import app.codeform.input.KeyboardHeightProvider
import app.core.ActivityResultHelper
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.permission.request.PermissionRequester
import app.rider.screenstack.v2.ScreenStackInteractor
import app.ui.Callback

/** The reverify-phone-number component's interfaces under the names its wiring (ReverifyPhoneNumberComponent) uses. */
interface ReverifyDependencies {

    /**
     * [ReverifyPhoneNumberBuilder.Component], with these map dependencies provided under the
     * type-named getters the component implements.
     */
    interface Component : ReverifyPhoneNumberBuilder.Component {
        /**
         * These seven getters are the only members an implementer must write; each property below
         * reads one of them on every access.
         */
        fun getLifecycleEventSource(): LifecycleEventSource
        fun getKeyboardHeightProvider(): KeyboardHeightProvider
        fun getPermissionRequester(): PermissionRequester
        fun getActivityResultHelper(): ActivityResultHelper
        fun getSettingsResolver(): SettingsResolver
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        fun getCallback(): Callback

        /**
         * Reading imageLoader calls getLifecycleEventSource(), so a getter and its property must
         * be changed together, or the property no longer compiles.
         */
        override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackNavigator()
        override val preferences: Callback get() = getCallback()
    }
}

package app.rib.interactor

import android.app.Activity
import android.content.Context
import app.codeform.input.KeyboardHeightProvider
import app.core.RideContext
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ui.Callback
import io.reactivex.rxjava3.core.Observable

/**
 * Dependency accessors for interactors; callers should go by each method's declared return type,
 * not its name.
 */
interface AppComponent {
    fun trackingRegistry(): SettingsResolver

    fun settings(): RideContext

    fun sessionManager(): SessionManager

    fun preferences(): Callback

    fun notificationRouter(): KeyboardHeightProvider

    fun imageLoader(): LifecycleEventSource

    fun deviceInfo(): ViewDetacher

    fun context(): Context

    fun activity(): Activity

    fun navigator(): PermissionRequester

    fun eventStream(): Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent>
}

/*
 * Declares the Android objects a component can reach: the context, the activity, a stream of
 * activity callback events, and helpers for settings resolution, activity results, permissions,
 * keyboard height, lifecycle events and view detaching. The context(), activity() and
 * eventStream() functions have default bodies that return the matching property, so implementers
 * only need to supply the properties.
 */
package app.rib.interactor

import android.app.Activity
import android.content.Context
import app.codeform.input.KeyboardHeightProvider
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ui.Callback
import io.reactivex.rxjava3.core.Observable

interface AppComponent {
    val trackingRegistry: SettingsResolver

    val settings: ActivityResultHelper

    val sessionManager: ActivityRef

    val preferences: Callback

    val notificationRouter: KeyboardHeightProvider

    val imageLoader: LifecycleEventSource

    val deviceInfo: ViewDetacher

    val context: Context

    val activity: Activity

    val navigator: PermissionRequester

    val eventStream: Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent>

    /** The call form some components use for the values above. */
    fun context(): Context = context

    fun activity(): Activity = activity

    fun eventStream(): Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> = eventStream
}

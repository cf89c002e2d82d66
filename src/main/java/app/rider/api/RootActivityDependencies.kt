package app.rider.api

import android.app.Activity
import android.content.Context
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
import app.core.ActivityRef
import app.core.ActivityResultHelper
import com.uber.rib.core.lifecycle.ActivityCallbackEvent as ActivityCallback
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.ui.Callback
import app.ui.FocusedViewProvider
import io.reactivex.rxjava3.core.Observable
import app.rider.screenstack.v2.ScreenStackBuilder.ParentComponent
import kr.co.talvatix.tada.rider.RootActivity

/**
 * Each getter returns the activity or one of its helpers; go by the return type, not the getter
 * name.
 */
internal class RootActivityDependencies(private val activity: RootActivity) : ParentComponent {

    override fun getActivity(): Activity = activity

    override fun getContext(): Context = activity

    override fun getNotificationRouter(): KeyboardHeightProvider = activity.decorHelper

    override fun getRouteSource(): MapLifecycleBinder = activity.callbacksBridge

    /**
     * Reads the lazy navigationHelper on every call, not once at construction.
     */
    override fun getTrackingRegistry(): SettingsResolver = activity.navigationHelper

    override fun getSessionManager(): ActivityRef = activity.sessionHelper

    override fun getPlaceRepository(): AlertDialogFactory = activity.alertDialogFactory

    override fun getSettings(): ActivityResultHelper = activity.activityResultRelay

    /**
     * hide() exposes the relay only as an Observable, so callers cannot push callbacks into it.
     */
    override fun getEventStream(): Observable<ActivityCallback> = activity.callbacksRelay.hide()

    override fun getDeviceInfo(): ViewDetacher = activity.lifecycleBinder

    override fun getLocationPolicy(): ThrowableCallback = activity.apiErrorHandler

    override fun getNavigator(): PermissionRequester = activity.permissionHelper

    override fun getImageLoader(): LifecycleEventSource = activity

    /**
     * Returns a new callback on each call; each run builds a fresh FocusedViewProvider for the
     * activity.
     */
    override fun getPreferences(): Callback {
        return {
            activity.focusEaterView.eatFocus(FocusedViewProvider(activity))
        }
    }
}

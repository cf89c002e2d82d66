/*
 * Supplies the screen-stack builder's parent-component dependencies by forwarding each property to
 * something the root activity holds. Every getter reads from the activity at the moment it is
 * accessed. So callers see whatever the activity holds then, not values captured when this object
 * was built. The activity itself serves as the activity, the context and the lifecycle event
 * source.
 */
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

internal class RootActivityDependencies(private val rootActivity: RootActivity) : ParentComponent {

    override val activity: Activity
        get() = rootActivity

    override val context: Context
        get() = rootActivity

    override val notificationRouter: KeyboardHeightProvider
        get() = rootActivity.decorHelper

    override val routeSource: MapLifecycleBinder
        get() = rootActivity.callbacksBridge

    /**
     * Reads the lazy navigationHelper on every call, not once at construction.
     */
    override val trackingRegistry: SettingsResolver
        get() = rootActivity.navigationHelper

    override val sessionManager: ActivityRef
        get() = rootActivity.sessionHelper

    override val placeRepository: AlertDialogFactory
        get() = rootActivity.alertDialogFactory

    override val settings: ActivityResultHelper
        get() = rootActivity.activityResultRelay

    /**
     * hide() exposes the callback relay only as an Observable, so consumers can subscribe but
     * cannot cast it back and push events into it.
     */
    override val eventStream: Observable<ActivityCallback>
        get() = rootActivity.callbacksRelay.hide()

    override val deviceInfo: ViewDetacher
        get() = rootActivity.lifecycleBinder

    /**
     * The activity's API error handler is what consumers receive as the throwable callback under
     * this name.
     */
    override val locationPolicy: ThrowableCallback
        get() = rootActivity.apiErrorHandler

    override val navigator: PermissionRequester
        get() = rootActivity.permissionHelper

    override val imageLoader: LifecycleEventSource
        get() = rootActivity

    /**
     * Each read creates a new Callback. Invoking it hands the focus eater view a focused-view
     * provider built for the root activity.
     */
    override val preferences: Callback
        get() = object : Callback {
            override fun invoke() {
                rootActivity.focusEaterView.eatFocus(FocusedViewProvider(rootActivity))
            }
        }
}

package rider.synovia.confirm

import android.graphics.Rect
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleEventSource
import app.map.overlay.MapAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapSetting
import io.reactivex.rxjava3.core.Observable

// Map and lifecycle calls under the names the synovia confirm presenter uses.

fun MapPointerListener.setViewportConfig(config: MapSetting) = setSettings(config)

/** The rect is in dp. */
fun MapPointerListener.setContentPadding(dpRect: Rect) = setPadding(dpRect)

/** Draws the action's overlay; tag names the move. */
fun MapPointerListener.putOverlay(overlay: MapAction, tag: String) = moveCamera(overlay, tag)

/** The activity's lifecycle events. */
fun LifecycleEventSource.lifecycle(): Observable<LifecycleEvent> = valueStream()

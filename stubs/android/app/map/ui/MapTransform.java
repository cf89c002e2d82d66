// Stand-in for the map SDK (com.naver.maps, not served by any registry): applies camera updates
// to the engine's camera and tells the camera listeners. Nothing is drawn, so every update lands
// at once; the idle notice follows when no gesture is running.
package app.map.ui;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapTransform {
    /** Camera events the engine reports, by ordinal. */
    public enum TrackingMode {
        CHANGED(false, true, false),
        ANIMATING(true, true, false),
        IDLE(false, false, true);

        public final boolean animated;
        public final boolean moving;
        public final boolean cancelsPending;

        TrackingMode(boolean animated, boolean moving, boolean cancelsPending) {
            this.animated = animated;
            this.moving = moving;
            this.cancelsPending = cancelsPending;
        }
    }

    public final NaverMap naverMap;
    public final NativeMapView nativeMapView;
    /** Content padding left, top, right, bottom in pixels. */
    public final int[] padding = new int[4];
    public int mode;
    /** False while the engine reports the camera moving. */
    public boolean settled = true;
    public CameraUpdate pendingCameraUpdate;
    public CameraUpdate.CameraAnimationCallback cancelCallback;
    public boolean gestureInProgress;

    final List<NaverMap.OnCameraChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    final List<NaverMap.OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();
    private boolean idlePending;

    public MapTransform(NaverMap naverMap, NativeMapView nativeMapView) {
        this.naverMap = naverMap;
        this.nativeMapView = nativeMapView;
    }

    public CameraPosition getCameraPosition() {
        return nativeMapView.getCamera();
    }

    /** Camera zoom; NaN leaves it. */
    public void setZoom(double zoom) {
        if (Double.isNaN(zoom)) return;
        CameraPosition c = nativeMapView.getCamera();
        nativeMapView.setCamera(new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** Camera tilt; NaN leaves it. */
    public void setTilt(double tilt) {
        if (Double.isNaN(tilt)) return;
        CameraPosition c = nativeMapView.getCamera();
        nativeMapView.setCamera(new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public void addOnCameraChangeListener(NaverMap.OnCameraChangeListener listener) {
        changeListeners.add(listener);
    }

    public void addOnCameraIdleListener(NaverMap.OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    /** Moves the camera; listeners hear of it when it changed. */
    public void moveCamera(CameraUpdate update) {
        cancel(update.reason);
        CameraPosition before = nativeMapView.getCamera();
        CameraPosition after = update.resolve(naverMap.getProjection(), before,
                nativeMapView.getWidth(), nativeMapView.getHeight(), padding);
        nativeMapView.setCamera(after);
        if (!before.equals(nativeMapView.getCamera())) {
            boolean animated = update.animation != CameraAnimation.None && update.duration != 0L;
            notifyCameraChange(update.reason, animated);
            idlePending = true;
        }
        if (update.finishCallback != null) {
            update.finishCallback.onFinish();
        }
        invalidate();
    }

    /** Stops a pending move, telling its cancel callback. */
    public void cancel(int reason) {
        pendingCameraUpdate = null;
        CameraUpdate.CameraAnimationCallback callback = cancelCallback;
        if (callback != null) {
            cancelCallback = null;
            callback.onCancel();
        }
    }

    public void notifyCameraChange(int reason, boolean animated) {
        for (NaverMap.OnCameraChangeListener listener : changeListeners) {
            listener.onCameraChange(reason, animated);
        }
    }

    public void notifyCameraIdle() {
        idlePending = false;
        for (NaverMap.OnCameraIdleListener listener : idleListeners) {
            listener.onCameraIdle();
        }
    }

    /** Redraws, and reports the camera idle once no gesture holds it. */
    public void invalidate() {
        if (idlePending && settled && !gestureInProgress) {
            notifyCameraIdle();
        }
        nativeMapView.requestRender();
    }
}

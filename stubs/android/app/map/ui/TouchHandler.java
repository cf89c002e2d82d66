// Stand-in for the map SDK (com.naver.maps, not served by any registry): touch handling of a map view. The map view runs
// the two-finger and pinch detectors itself; this class holds their state and turns one-finger
// drags and double taps into camera moves.
package app.map.ui;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;

import app.map.ui.gesture.PinchGestureDetector;
import app.map.ui.gesture.TwoFingerGestureDetector;

public final class TouchHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public enum State {
        TOUCHSTART, TOUCHEND, DRAGSTART, DRAG, DRAGEND, TWOFINGER_TAP, PINCHSTART, PINCH, TILTSTART, TILT
    }

    public final NaverMap naverMap;
    public final NativeMapView nativeMapView;
    public final GestureDetector gestureDetector;
    public final PinchGestureDetector pinchDetector;
    public final TwoFingerGestureDetector twoFingerDetector;
    public final FlingTracker flingTracker = new FlingTracker();
    public State state;
    /** True while a two-finger-tap zoom is on its way to targetZoom. */
    public boolean zooming;
    public double targetZoom;
    public float tiltDelta;
    public final CameraUpdate.FinishCallback finishCallback = () -> zooming = false;
    public final CameraUpdate.CameraAnimationCallback cancelCallback = () -> zooming = false;

    public TouchHandler(Context context, NativeMapView nativeMapView, NaverMap naverMap) {
        this.naverMap = naverMap;
        this.nativeMapView = nativeMapView;
        this.gestureDetector = new GestureDetector(context, this);
        this.pinchDetector = new PinchGestureDetector(context, this);
        this.twoFingerDetector = new TwoFingerGestureDetector(context, this, this);
    }

    private boolean pinching() {
        return pinchDetector.inProgress || twoFingerDetector.tilting;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /** A one-finger drag moves the map content with the finger. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (pinching() || e2.getPointerCount() > 1 || !naverMap.c_4.scrollGesturesEnabled) {
            return false;
        }
        state = state == State.DRAGSTART || state == State.DRAG ? State.DRAG : State.DRAGSTART;
        CameraUpdate update = CameraUpdate.scrollBy(new PointF(-distanceX, -distanceY));
        update.reason = CameraUpdate.REASON_GESTURE;
        naverMap.n(update);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /** A double tap zooms in one level around the tap. */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!naverMap.c_4.zoomGesturesEnabled) {
            return false;
        }
        CameraUpdate update = CameraUpdate.zoomIn();
        update.reason = CameraUpdate.REASON_GESTURE;
        update.animation = CameraAnimation.Easing;
        if (naverMap.c_4.scrollGesturesEnabled) {
            update.pivot = new PointF(e.getX(), e.getY());
        }
        naverMap.n(update);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}

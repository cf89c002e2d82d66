// Stand-in for the map SDK (com.naver.maps, not served by any registry): state of the two-finger tilt and two-finger tap
// gestures. The map view (app.map.ui.MapView.onTouchEvent) does the detecting with these fields.
package app.map.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    /** The touch handler told of tilts. */
    public final Object tiltListener;
    /** The touch handler told of two-finger taps. */
    public final Object twoFingerTapListener;

    public long eventTime;
    public long downTime;
    public boolean twoFingersDown;
    public float focusX;
    public float focusY;

    public boolean twoFingerTapCandidate;
    public MotionEvent twoFingerDownEvent;

    public boolean tilting;
    public MotionEvent previousEvent;
    public float lastDeltaX;
    public float lastDeltaY;
    public float accumulatedDeltaY;
    public final float tiltSlop;
    /** Pixels of finger travel per degree of tilt. */
    public final float tiltScale;
    public final float maxFingerDeltaY;
    public final float minFingerDistanceSquared;

    private final int touchSlopSquared;

    public TwoFingerGestureDetector(Context context, Object tiltListener, Object twoFingerTapListener) {
        this.tiltListener = tiltListener;
        this.twoFingerTapListener = twoFingerTapListener;
        float density = context.getResources().getDisplayMetrics().density;
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlopSquared = touchSlop * touchSlop;
        tiltSlop = touchSlop;
        tiltScale = 4.0f * density;
        maxFingerDeltaY = 100.0f * density;
        float minDistance = 48.0f * density;
        minFingerDistanceSquared = minDistance * minDistance;
    }

    public void cancelTwoFingerTap() {
        twoFingerTapCandidate = false;
        if (twoFingerDownEvent != null) {
            twoFingerDownEvent.recycle();
            twoFingerDownEvent = null;
        }
    }

    public void resetTilt() {
        tilting = false;
        accumulatedDeltaY = 0.0f;
        lastDeltaX = 0.0f;
        lastDeltaY = 0.0f;
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
    }

    /** True when a finger has moved more than the touch slop since the second finger went down. */
    public boolean isMovedBeyondSlop(MotionEvent event) {
        MotionEvent down = twoFingerDownEvent;
        if (down == null) {
            return false;
        }
        int count = Math.min(down.getPointerCount(), event.getPointerCount());
        for (int i = 0; i < count; i++) {
            float dx = event.getX(i) - down.getX(i);
            float dy = event.getY(i) - down.getY(i);
            if (dx * dx + dy * dy > touchSlopSquared) {
                return true;
            }
        }
        return false;
    }
}

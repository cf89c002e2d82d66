// Stand-in for the map SDK (com.naver.maps, not served by any registry): state of the two-finger scroll, zoom and rotate
// gesture. The map view (app.map.ui.MapView.onTouchEvent) does the detecting with these fields.
package app.map.ui.gesture;

import android.content.Context;
import android.view.ViewConfiguration;

public final class PinchGestureDetector {
    /** The touch handler the gesture reports to. */
    public final Object listener;

    public long eventTime;
    public boolean inProgress;
    public boolean scrolling;
    public boolean scaling;
    public boolean rotating;

    public float touchMajorMax = Float.NaN;
    public float touchMajorMin = Float.NaN;
    public float touchMajorAverage = Float.NaN;
    public int touchMajorDirection;
    public long touchMajorAcceptedTime;
    public final float minTouchMajor;

    public final int scrollSlopSquared;
    public float initialFocusX;
    public float initialFocusY;
    public float lastFocusX;
    public float lastFocusY;
    public float scrollX;
    public float scrollY;

    public final int spanSlop;
    public final int rotatingSpanSlop;
    public final float minSpan;
    public float initialSpan;
    public float currentSpanX;
    public float currentSpanY;
    public float currentSpan;
    public float previousSpan;

    public float rotationStartX0;
    public float rotationStartY0;
    public float rotationStartX1;
    public float rotationStartY1;
    public float rotationDelta;
    public float previousX0;
    public float previousY0;
    public float previousX1;
    public float previousY1;

    public PinchGestureDetector(Context context, Object listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        scrollSlopSquared = touchSlop * touchSlop;
        spanSlop = touchSlop * 2;
        rotatingSpanSlop = touchSlop * 4;
        minSpan = 27.0f * density;
        minTouchMajor = 48.0f * density;
    }

    /** Ends the gesture; each part must cross its slop again. */
    public void cancel() {
        inProgress = false;
        scrolling = false;
        scaling = false;
        rotating = false;
    }
}

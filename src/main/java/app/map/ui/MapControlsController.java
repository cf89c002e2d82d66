/*
 * Records gesture and control settings for a map and applies the control ones to a
 * MapControlsView. Each control setter stores its flag and either attaches the matching widget to
 * controlsView.g or detaches it by passing null. The widget therefore shows or hides at once.
 * Gesture setters only store a flag for other code to read, and logo clickability and margins go
 * straight to the logo view f.
 */
package app.map.ui;

import android.widget.FrameLayout;

import com.naver.maps.map.MapControlsView;

public final class MapControlsController {

    public final MapControlsView controlsView;

    /**
     * Kept with the view; none of the setters here scale their arguments by it.
     */
    public final float density;

    public int layoutMode = 0;
    public boolean rotateGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    /** Pixels around a tap that still pick an overlay. */
    public int pickTolerance;
    public float scrollFriction;
    public float zoomFriction;
    public float rotateFriction;
    public boolean compassFadeEnabled = true;
    /**
     * Default values only; no setter here changes them.
     */
    public float scaleFactorSmall = 0.088f;
    public float scaleFactorMedium = 0.12375f;
    public float scaleFactorLarge = 0.19333f;

    // ===== 컨트롤 오버레이 =====
    public boolean compassEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean tiltControlEnabled = true;
    public boolean indoorControlEnabled = true;
    public boolean logoClickable = true;
    public boolean logoEnabled = true;

    // ===== 상태 오버레이 =====
    public boolean scaleBarEnabled;
    public boolean locationOverlayEnabled;

    public MapControlsController(MapControlsView controlsView, float density) {
        this.controlsView = controlsView;
        this.density = density;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        // setMap(null) removes the compass widget and setMap(controlsView.g) restores it, so the
        // flag and the view always change together.
        controlsView.a.setMap(enabled ? controlsView.g : null);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        // Only the flag changes; the view is not updated here.
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setStopGesturesEnabled(boolean enabled) {
        stopGesturesEnabled = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorControlEnabled = enabled;
        controlsView.indoorLevelPicker.setMap(enabled ? controlsView.g : null);
    }

    public void setLocationButtonEnabled(boolean enabled) {
        // The location flag and button e are changed together.
        locationOverlayEnabled = enabled;
        controlsView.e.setMap(enabled ? controlsView.g : null);
    }

    public void setScaleBarEnabled(boolean enabled) {
        scaleBarEnabled = enabled;
        controlsView.d.setMap(enabled ? controlsView.g : null);
    }

    public void setLogoClickEnabled(boolean clickable) {
        this.logoClickable = clickable;
        // Only clickability changes; logoEnabled is not touched.
        controlsView.f.setClickable(clickable);
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        // Assumes the logo sits in a FrameLayout; other layout params would make this cast throw
        // ClassCastException. The values go in as given, with no density scaling.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) controlsView.f.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        // Setting the params back makes the view lay out again with the new margins.
        controlsView.f.setLayoutParams(lp);
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
        controlsView.b.setMap(enabled ? controlsView.g : null);
    }

    public void setTiltControlEnabled(boolean enabled) {
        tiltControlEnabled = enabled;
        controlsView.c.setMap(enabled ? controlsView.g : null);
    }
}

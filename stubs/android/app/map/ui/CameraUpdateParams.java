// Stand-in for the map SDK (com.naver.maps, not served by any registry): the parts of a camera
// change. NaN (or null) leaves that part as it is.
package app.map.ui;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class CameraUpdateParams {
    /** New camera target. */
    public LatLng scrollTarget;
    /** Moves the map content by this many pixels. */
    public PointF scrollOffset;
    public double zoom = Double.NaN;
    public double zoomDelta = Double.NaN;
    public double tilt = Double.NaN;
    public double tiltBy = Double.NaN;
    public double bearing = Double.NaN;
    public double rotateBy = Double.NaN;

    public CameraUpdateParams zoomTo(double zoom) {
        this.zoom = zoom;
        this.zoomDelta = Double.NaN;
        return this;
    }

    public CameraUpdateParams zoomBy(double delta) {
        this.zoom = Double.NaN;
        this.zoomDelta = delta;
        return this;
    }

    public CameraUpdateParams tiltTo(double tilt) {
        this.tilt = tilt;
        this.tiltBy = Double.NaN;
        return this;
    }
}

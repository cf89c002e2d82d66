// Stand-in for the map SDK (com.naver.maps, not served by any registry): a camera move, turned
// into a new camera position with the map's Web Mercator projection (com.naver.maps.map.Projection).
package app.map.ui;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.Projection;

public final class CameraUpdate {
    /** Told when a move stops before it lands. */
    public interface CameraAnimationCallback {
        void onCancel();
    }

    /** Told when a move has landed. */
    public interface FinishCallback {
        void onFinish();
    }

    /** Reason of a move made by code; -1 is a gesture, -2 a map control. */
    public static final int REASON_DEVELOPER = 0;
    public static final int REASON_GESTURE = -1;
    public static final int REASON_CONTROL = -2;

    private final CameraUpdateParams params;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int[] boundsPadding;

    public int reason = REASON_DEVELOPER;
    /** Screen point that stays put while zooming or turning; null is the content middle. */
    public PointF pivot;
    /** Coordinate that stays put while zooming or turning, used when pivot is null. */
    public LatLng pivotCoord;
    public CameraAnimation animation = CameraAnimation.None;
    /** Duration in ms; -1 is the default. */
    public long duration = -1L;
    public FinishCallback finishCallback;
    public CameraAnimationCallback cancelCallback;

    private CameraUpdate(CameraUpdateParams params, CameraPosition position, LatLngBounds bounds, int[] boundsPadding) {
        this.params = params;
        this.position = position;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
    }

    public static CameraUpdate withParams(CameraUpdateParams params) {
        return new CameraUpdate(params, null, null, null);
    }

    public static CameraUpdate toCameraPosition(CameraPosition position) {
        return new CameraUpdate(null, position, null, null);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1.0);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1.0);
    }

    public static CameraUpdate zoomTo(double zoom) {
        return withParams(new CameraUpdateParams().zoomTo(zoom));
    }

    public static CameraUpdate zoomBy(double delta) {
        return withParams(new CameraUpdateParams().zoomBy(delta));
    }

    /** Moves the map content by the offset in pixels. */
    public static CameraUpdate scrollBy(PointF offset) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.scrollOffset = offset;
        return withParams(params);
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        CameraUpdateParams params = new CameraUpdateParams().zoomTo(zoom);
        params.scrollTarget = target;
        return withParams(params);
    }

    /** Shows the whole box with the same padding, in pixels, on every side. */
    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) {
        return fitBounds(bounds, padding, padding, padding, padding);
    }

    /** Shows the whole box inside the content area less the given padding, in pixels. */
    public static CameraUpdate fitBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new CameraUpdate(null, null, bounds, new int[]{left, top, right, bottom});
    }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    public CameraUpdate animate(CameraAnimation animation, long duration) {
        this.animation = animation;
        this.duration = duration;
        return this;
    }

    /** The camera this update lands on, from the current one, before the map's limits apply. */
    public CameraPosition resolve(Projection projection, CameraPosition current, int width, int height, int[] contentPadding) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            return fit(projection, current, width - contentPadding[0] - contentPadding[2],
                    height - contentPadding[1] - contentPadding[3]);
        }
        LatLng target = current.target;
        if (params.scrollTarget != null) {
            target = params.scrollTarget;
        }
        CameraPosition moved = new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        if (params.scrollOffset != null) {
            PointF from = new PointF(projection.centerX() - params.scrollOffset.x, projection.centerY() - params.scrollOffset.y);
            moved = new CameraPosition(projection.fromScreenLocation(from, moved), moved.zoom, moved.tilt, moved.bearing);
        }
        double zoom = moved.zoom;
        if (!Double.isNaN(params.zoom)) zoom = params.zoom;
        if (!Double.isNaN(params.zoomDelta)) zoom += params.zoomDelta;
        double tilt = moved.tilt;
        if (!Double.isNaN(params.tilt)) tilt = params.tilt;
        if (!Double.isNaN(params.tiltBy)) tilt += params.tiltBy;
        double bearing = moved.bearing;
        if (!Double.isNaN(params.bearing)) bearing = params.bearing;
        if (!Double.isNaN(params.rotateBy)) bearing += params.rotateBy;
        CameraPosition result = new CameraPosition(moved.target, zoom, tilt, bearing);

        // Keep the pivot's coordinate under the pivot when zoom or bearing change.
        PointF pivotPoint = pivot;
        LatLng anchor = null;
        if (pivotPoint != null) {
            anchor = projection.fromScreenLocation(pivotPoint, moved);
        } else if (pivotCoord != null) {
            anchor = pivotCoord;
            pivotPoint = projection.toScreenLocation(pivotCoord, moved);
        }
        if (anchor != null && params.scrollTarget == null && (zoom != moved.zoom || bearing != moved.bearing)) {
            PointF landed = projection.toScreenLocation(anchor, result);
            PointF shiftedCenter = new PointF(projection.centerX() + landed.x - pivotPoint.x,
                    projection.centerY() + landed.y - pivotPoint.y);
            result = new CameraPosition(projection.fromScreenLocation(shiftedCenter, result), zoom, tilt, bearing);
        }
        return result;
    }

    private CameraPosition fit(Projection projection, CameraPosition current, int contentWidth, int contentHeight) {
        int left = boundsPadding[0];
        int top = boundsPadding[1];
        int right = boundsPadding[2];
        int bottom = boundsPadding[3];
        double[] sw = projection.toWorld(bounds.southWest, 0.0);
        double[] ne = projection.toWorld(bounds.northEast, 0.0);
        double spanX = Math.abs(ne[0] - sw[0]);
        double spanY = Math.abs(sw[1] - ne[1]);
        double availableX = contentWidth - left - right;
        double availableY = contentHeight - top - bottom;
        double scale = Math.min(availableX / spanX, availableY / spanY);
        double zoom = scale > 0 ? Math.log(scale) / Math.log(2.0) : current.zoom;
        if (Double.isNaN(zoom)) {
            zoom = current.zoom;
        } else if (Double.isInfinite(zoom)) {
            // A box of one point: as close as the map goes (the map's limits bring it down).
            zoom = 30.0;
        }
        double factor = Math.pow(2.0, zoom);
        double centerX = (sw[0] + ne[0]) / 2.0 * factor - (left - right) / 2.0;
        double centerY = (sw[1] + ne[1]) / 2.0 * factor - (top - bottom) / 2.0;
        return new CameraPosition(projection.fromWorld(centerX, centerY, zoom), zoom, 0.0, 0.0);
    }
}

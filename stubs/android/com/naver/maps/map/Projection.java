// Stand-in for the map SDK (com.naver.maps, not served by any registry): converts between map
// coordinates and screen pixels. Spherical Web Mercator with 256 dp tiles; the camera target sits
// at the middle of the content area (the view less its content padding) and the map turns by the
// camera bearing. Tilt is not drawn, so it does not enter the projection.
package com.naver.maps.map;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Projection {
    /** Tile edge in dp at zoom 0. */
    public static final double TILE_SIZE = 256.0;
    /** Latitude limit of Web Mercator. */
    public static final double MAX_LATITUDE = 85.05112878;

    private final NativeMapView nativeMapView;
    private final int[] padding;

    Projection(NativeMapView nativeMapView, int[] padding) {
        this.nativeMapView = nativeMapView;
        this.padding = padding;
    }

    /** Screen pixel of a coordinate with the current camera. */
    public PointF toScreenLocation(LatLng coord) {
        return toScreenLocation(coord, nativeMapView.getCamera().zoom);
    }

    /** Screen pixel of a coordinate with the current camera moved to the given zoom. */
    public PointF toScreenLocation(LatLng coord, double zoom) {
        CameraPosition camera = nativeMapView.getCamera();
        return toScreenLocation(coord, new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    /** Screen pixel of a coordinate with the given camera. */
    public PointF toScreenLocation(LatLng coord, CameraPosition camera) {
        double zoom = camera.zoom;
        double[] p = toWorld(coord, zoom);
        double[] t = toWorld(camera.target, zoom);
        double dx = p[0] - t[0];
        double dy = p[1] - t[1];
        double rad = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ry = dx * Math.sin(rad) + dy * Math.cos(rad);
        return new PointF((float) (centerX() + rx), (float) (centerY() + ry));
    }

    /** Coordinate under a screen pixel with the given camera. */
    public LatLng fromScreenLocation(PointF point, CameraPosition camera) {
        double rx = point.x - centerX();
        double ry = point.y - centerY();
        double rad = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(rad) - ry * Math.sin(rad);
        double dy = rx * Math.sin(rad) + ry * Math.cos(rad);
        double[] t = toWorld(camera.target, camera.zoom);
        return fromWorld(t[0] + dx, t[1] + dy, camera.zoom);
    }

    /** Horizontal middle of the content area, in pixels. */
    public float centerX() {
        return padding[0] + (nativeMapView.getWidth() - padding[0] - padding[2]) / 2.0f;
    }

    /** Vertical middle of the content area, in pixels. */
    public float centerY() {
        return padding[1] + (nativeMapView.getHeight() - padding[1] - padding[3]) / 2.0f;
    }

    /** Edge of the whole world in pixels at a zoom. */
    public double worldSize(double zoom) {
        return TILE_SIZE * nativeMapView.b_4 * Math.pow(2.0, zoom);
    }

    /** World pixel (x east, y south, origin at 180°W / MAX_LATITUDE) of a coordinate. */
    public double[] toWorld(LatLng coord, double zoom) {
        double size = worldSize(zoom);
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, coord.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (coord.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    /** Coordinate of a world pixel at a zoom. */
    public LatLng fromWorld(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
        return new LatLng(lat, lng);
    }
}

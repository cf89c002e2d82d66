// Stand-in for the map SDK (com.naver.maps, not served by any registry): the native map engine.
// No tiles are fetched and nothing is drawn; the engine keeps the camera, the view size and the
// limits the decompiled map internals (app.map.ui.*) set and read, under the names they call.
package com.naver.maps.map;

import android.os.Handler;
import android.os.Looper;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.renderer.MapRenderer;

import java.util.HashSet;
import java.util.Set;

import app.map.ui.MapView;

public final class NativeMapView {
    public final MapView mapView;
    public final MapRenderer renderer;
    public final String clientId;

    /** Display density: device pixels per dp. */
    public final float b_4;
    /** True once destroyed. */
    public boolean g;

    CameraPosition camera = NaverMap.s;
    int width;
    int height;
    boolean connected;
    LatLngBounds extent;
    double minZoom = 0.0;
    double maxZoom = 21.0;
    double minTilt = 0.0;
    double maxTilt = 60.0;
    boolean indoorEnabled;
    IndoorView indoorView;
    String mapType = "basic";
    boolean mapLayerEnabled = true;
    final Set<String> layerGroups = new HashSet<>();

    public NativeMapView(MapView mapView, MapRenderer renderer, String clientId) {
        this.mapView = mapView;
        this.renderer = renderer;
        this.clientId = clientId;
        this.b_4 = mapView.getResources().getDisplayMetrics().density;
        // The engine is ready as soon as the view has its renderer: the map is built on the next
        // main-loop turn, after the view's constructor has stored this engine.
        new Handler(Looper.getMainLooper()).post(() -> MapView.initializeMap(mapView));
    }

    // ---- camera ----

    public CameraPosition getCamera() {
        return camera;
    }

    /** Sets the camera, keeping zoom and tilt inside the limits and the target inside the extent. */
    public void setCamera(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        double tilt = Math.max(minTilt, Math.min(maxTilt, position.tilt));
        double bearing = ((position.bearing % 360.0) + 360.0) % 360.0;
        LatLng target = extent != null ? extent.clamp(position.target) : position.target;
        camera = new CameraPosition(target, zoom, tilt, bearing);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void requestRender() {
        if (renderer != null) {
            renderer.requestRender();
        }
    }

    // ---- members under the names the decompiled internals call ----

    /** Network connectivity changed. */
    public void r(boolean connected) {
        this.connected = connected;
    }

    /** Sets the extent (null: none) and brings the camera into it. */
    public void m(LatLngBounds extent) {
        this.extent = extent;
        setCamera(camera);
    }

    /** The extent, or null. */
    public LatLngBounds J() {
        return extent;
    }

    /** Current camera zoom. */
    public double K() {
        return camera.zoom;
    }

    /** Current camera tilt. */
    public double L() {
        return camera.tilt;
    }

    /** Destroys the engine. */
    public void C() {
        g = true;
    }

    /** The view was resized to w x h pixels. */
    public void j(int w, int h) {
        width = w;
        height = h;
    }

    /** Indoor maps on or off. */
    public void B(boolean enabled) {
        indoorEnabled = enabled;
    }

    /** Shows the given indoor level (null: none). */
    public void n(IndoorView view) {
        indoorView = view;
    }

    /** The view was paused. */
    public void I() {
    }

    /** Low memory: the engine keeps no caches to drop. */
    public void M() {
    }

    /** Map type by its lower-case name. */
    public void A(String type) {
        mapType = type;
    }

    public void x(boolean enabled) {
        mapLayerEnabled = enabled;
    }

    public boolean R() {
        return mapLayerEnabled;
    }

    /** Minimum zoom. */
    public void y(float zoom) {
        minZoom = zoom;
        setCamera(camera);
    }

    public float S() {
        return (float) minZoom;
    }

    /** Maximum zoom. */
    public void D(float zoom) {
        maxZoom = zoom;
        setCamera(camera);
    }

    public float T() {
        return (float) maxZoom;
    }

    /** Minimum tilt. */
    public void u(float tilt) {
        minTilt = tilt;
        setCamera(camera);
    }

    public float P() {
        return (float) minTilt;
    }

    /** Maximum tilt. */
    public void h(float tilt) {
        maxTilt = tilt;
        setCamera(camera);
    }

    public float O() {
        return (float) maxTilt;
    }

    /** Symbol scale in device pixels. */
    public void H(int scale) {
    }

    /** Background colour. */
    public void z(int color) {
    }

    public void E(int index) {
    }

    /** Switches a layer group on or off. */
    public void setLayerGroupEnabled(String group, boolean enabled) {
        if (enabled) {
            layerGroups.add(group);
        } else {
            layerGroups.remove(group);
        }
    }
}

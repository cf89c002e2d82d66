// Stand-in for the map SDK (com.naver.maps, not served by any registry): the map controller.
// Nothing is drawn; the camera, padding, limits, layers and listeners are kept and worked for
// real (see Projection for the geometry). Members with short names are the ones the decompiled
// map internals (app.map.ui.*, app.mapview.*) call; each says what it is.
package com.naver.maps.map;

import android.content.Context;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.LocationOverlay;

import java.util.HashSet;

import app.map.ui.CameraUpdate;
import app.map.ui.IndoorController;
import app.map.ui.LocationTracker;
import app.map.ui.MapControlsController;
import app.map.ui.MapTransform;
import app.map.ui.StyleController;
import app.map.ui.indoor.IndoorSelection;
import app.map.ui.network.ConnectivityListener;
import app.map.ui.network.NetworkReceiver;

public final class NaverMap {
    /** Told after each camera change; reason -1 is a gesture, 0 code, -2 a map control. */
    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    /** Told when the camera has stopped. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Map types. */
    public enum c {
        Basic, Navi, Satellite, Hybrid, Terrain, None
    }

    /** Told when the selected indoor level changes (null: none). */
    public interface f_2 {
        void a(IndoorSelection selection);
    }

    /** Listener of the map state holder (app.map.ui.MapStateHolder). */
    public interface g {
    }

    /** Camera where a map starts without options: Seoul City Hall, zoom 14. */
    public static final CameraPosition s = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);

    /** Context. */
    public final Context a_5;
    /** Engine. */
    public final NativeMapView b_4;
    /** UI settings. */
    public final MapControlsController c_4;
    /** Camera transform. */
    public final MapTransform e_3;
    /** Style. */
    public final StyleController f;
    /** Indoor maps. */
    public final IndoorController g;
    /** Location tracking. */
    public final LocationTracker h;
    /** Location overlay. */
    public final LocationOverlay i;
    /** Layer groups switched on. */
    public final HashSet<String> k = new HashSet<>();
    /** Style flag that re-applies the style when it changes. */
    public boolean l;
    /** Map type index. */
    public int m;
    /** Background colour. */
    public int n;
    /** Passes network changes to the engine while the map runs. */
    public final ConnectivityListener r_3;

    private final Projection projection;

    public NaverMap(Context context, NativeMapView nativeMapView, MapControlsView controlsView) {
        this.a_5 = context;
        this.b_4 = nativeMapView;
        this.c_4 = new MapControlsController(controlsView, context.getResources().getDisplayMetrics().density);
        this.e_3 = new MapTransform(this, nativeMapView);
        this.f = new StyleController(this);
        this.g = new IndoorController(this, nativeMapView);
        this.h = new LocationTracker(this);
        this.i = new LocationOverlay();
        this.r_3 = nativeMapView::r;
        this.projection = new Projection(nativeMapView, e_3.padding);
    }

    // ---- public API ----

    public MapControlsController getUiSettings() {
        return c_4;
    }

    public LocationOverlay getLocationOverlay() {
        return i;
    }

    public CameraPosition getCameraPosition() {
        return e_3.getCameraPosition();
    }

    public void moveCamera(CameraUpdate update) {
        e_3.moveCamera(update);
    }

    public Projection getProjection() {
        return projection;
    }

    public double getMinZoom() {
        return b_4.S();
    }

    public void setMinZoom(double zoom) {
        b_4.y((float) zoom);
        g();
    }

    public double getMaxZoom() {
        return b_4.T();
    }

    public void setMaxZoom(double zoom) {
        b_4.D((float) zoom);
        g();
    }

    public void setExtent(LatLngBounds extent) {
        b_4.m(extent);
        g();
    }

    public void setLayerGroupEnabled(String group, boolean enabled) {
        if (enabled) {
            k.add(group);
        } else {
            k.remove(group);
        }
        b_4.setLayerGroupEnabled(group, enabled);
        g();
    }

    /** Content padding in pixels; the camera target sits in the middle of what is left. */
    public void setContentPadding(int left, int top, int right, int bottom) {
        int[] padding = e_3.padding;
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        g();
    }

    public int[] getContentPadding() {
        return e_3.padding.clone();
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        e_3.addOnCameraChangeListener(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        e_3.addOnCameraIdleListener(listener);
    }

    // ---- members under the names the decompiled internals call ----

    /** Starts the map: network changes reach the engine again (the view's onPause removes it). */
    public void a() {
        NetworkReceiver receiver = NetworkReceiver.getInstance(a_5);
        if (!receiver.listeners.contains(r_3)) {
            receiver.listeners.add(r_3);
        }
        b_4.r(receiver.isConnected());
    }

    /** Stops a running camera move, for the given reason. */
    public void e(int reason) {
        e_3.cancel(reason);
    }

    /** Re-applies the style. */
    public void f() {
        g();
    }

    /** Redraws after an engine setting changed. */
    public void g() {
        b_4.requestRender();
    }

    /** Camera position. */
    public CameraPosition h() {
        return getCameraPosition();
    }

    /** View height in pixels. */
    public int i() {
        return b_4.getHeight();
    }

    /** Map type, as the engine holds it. */
    public c j() {
        for (c type : c.values()) {
            if (type.name().equalsIgnoreCase(b_4.mapType)) {
                return type;
            }
        }
        return c.Basic;
    }

    /** View width in pixels. */
    public int k() {
        return b_4.getWidth();
    }

    /** Moves the camera. */
    public void n(CameraUpdate update) {
        moveCamera(update);
    }

    /** Sets the camera position. */
    public void p(CameraPosition position) {
        moveCamera(CameraUpdate.toCameraPosition(position));
    }

    /** Sets the content padding. */
    public void q(int left, int top, int right, int bottom) {
        setContentPadding(left, top, right, bottom);
    }

    /** Switches a layer group. */
    public void r(String group, boolean enabled) {
        setLayerGroupEnabled(group, enabled);
    }

}

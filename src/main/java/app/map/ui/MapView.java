/*
 * Hosts an interactive map. The constructor picks a TextureView or MapSurfaceView renderer from
 * NaverMapOptions, places it beneath the inflated controls and creates the NativeMapView.
 * initializeMap then builds NaverMap and the touch, gesture and key handlers, applies either the
 * options or a saved Bundle, and runs any queued ready callbacks. Touch, key, trackball and
 * scroll-wheel events become CameraUpdate objects passed to naverMap.n, and the handler objects
 * keep gesture state between events. Until initializeMap has run, the handlers are null and each
 * event method falls through to FrameLayout; onResume and onPause share a reference count on the
 * NetworkReceiver registration and must be paired.
 */
package app.map.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapOptions;
import com.naver.maps.map.internal.FileSource;
import com.naver.maps.map.renderer.MapRenderer;

import app.common.util.math.GeometryUtils;
import app.map.ui.gesture.PinchGestureDetector;
import app.map.ui.gesture.TwoFingerGestureDetector;
import app.map.ui.network.ConnectivityListener;
import app.map.ui.network.NativeLibraryLoader;
import app.map.ui.network.NetworkReceiver;
import app.mapview.MapSurfaceView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 네이버 지도를 표시하는 android.view.View.
 * 지도 인스턴스를 생성하고, 지도와 사용자의 상호작용을 처리합니다.
 */
public class MapView extends FrameLayout {

    /**
     * Set only in the constructor outside edit mode. destroy calls c() on it and then clears it,
     * and setFpsLimit queues work on it while it is non-null.
     */
    public MapRenderer renderer;
    /**
     * The TextureView or MapSurfaceView chosen in the constructor. initializeMap returns without
     * building the map while this is null, so in edit mode no map is ever created.
     */
    public View renderView;
    /**
     * Found in the inflated layout. initializeMap passes it to the NaverMap constructor and stores
     * the map in its g field; the logo setup reads its f and g.
     */
    public MapControlsView controlsView;

    /**
     * Source of every first-start setting in initializeMap, and of the renderer choice, frame
     * limit, background color and clientId in the constructor.
     */
    public final NaverMapOptions options;
    /**
     * Null until initializeMap builds it. initializeMap returns early once this is set, so the map
     * is built at most once per view.
     */
    public NaverMap naverMap;

    /**
     * Last requested frames-per-second limit. The renderer receives 1000 divided by it, or 0 when
     * it is zero or negative.
     */
    public int fpsLimit;

    /**
     * When non-null, initializeMap restores from this Bundle's keys instead of from options.
     */
    public Bundle savedState;

    public Bundle outState;

    /**
     * destroy releases nativeMapView only while this is true.
     */
    public boolean resumed;

    /**
     * Created in the constructor outside edit mode. initializeMap needs it, and destroy clears it
     * after calling C().
     */
    public NativeMapView nativeMapView;
    /**
     * These three handlers are created together in initializeMap and wrap the same NaverMap. While
     * they are null, the matching event methods pass events to FrameLayout.
     */
    public TouchHandler touchHandler;
    public GestureHandler gestureHandler;
    public KeyHandler keyHandler;

    /**
     * Callbacks waiting for the map. The copy-on-write list lets initializeMap iterate over a
     * snapshot, so callbacks that add or remove entries during onMapReady do not disturb the loop.
     */
    public final List<MapReadyCallback> readyCallbacks;

    { readyCallbacks = new CopyOnWriteArrayList<>(); }

    /**
     * Returns at once unless the view has a render view and a NativeMapView and no NaverMap yet,
     * so later calls do nothing. Otherwise it creates the map and its handlers, makes the view
     * clickable and focusable, and applies settings from options on first start or from savedState
     * on restore. It then runs and clears the pending ready callbacks and reports an initial
     * camera change and idle.
     */
    public static void initializeMap(MapView mapView) {
        if (mapView.renderView == null)
            return;
        NativeMapView nativeMapView = mapView.nativeMapView;
        if (nativeMapView == null)
            return;

        NaverMap naverMap = mapView.naverMap;

        if (naverMap != null) {
            return;
        }

        Context context = mapView.getContext();

        // NaverMap must exist before the handlers because each handler takes it as an argument;
        // the key handler also takes its controls controller from c_4.
        mapView.naverMap = naverMap = new NaverMap(context, nativeMapView, mapView.controlsView);
        mapView.touchHandler = new TouchHandler(context, nativeMapView, naverMap);
        mapView.gestureHandler = new GestureHandler(naverMap);
        mapView.keyHandler = new KeyHandler(naverMap, naverMap.c_4);

        mapView.controlsView.g = naverMap;

        // Clickable and focusable states are set only once the map exists. Being focusable is what
        // lets key events reach this view.
        mapView.setClickable(true);
        mapView.setLongClickable(true);
        mapView.setFocusable(true);
        mapView.setFocusableInTouchMode(true);

        // Passes the disallow-intercept request up through the parent chain, so enclosing views do
        // not take the map's touch streams.
        mapView.requestDisallowInterceptTouchEvent(true);

        // Passes the current connectivity of the shared NetworkReceiver to nativeMapView.r before
        // any settings are applied.
        nativeMapView.r(NetworkReceiver.getInstance(context).isConnected());

        // On first start the values come from NaverMapOptions. If a saved Bundle is present, its values
        // replace them.
        Bundle state = mapView.savedState;
        // Both branches apply the same groups of settings in the same order; only the source
        // differs. The restore branch skips entries whose keys are missing where they can be null
        // (camera, padding, margin, map type, layers).
        if (state == null) {
            //FirstStart

            NaverMapOptions options = mapView.options;
            MapTransform transform = naverMap.e_3;
            CameraPosition cameraPosition = options.cameraPosition;
            // The camera from options is used only when its target passes target.b(); otherwise
            // NaverMap.s is applied.
            if (cameraPosition != null
                    && cameraPosition.target.b()) {
                naverMap.p(cameraPosition);
            } else {
                naverMap.p(NaverMap.s);
            }
            LatLngBounds bounds = options.bounds;
            transform.nativeMapView.m(bounds);
            transform.setZoom(options.zoom);
            transform.setTilt(options.tilt);
            int[] padding = options.padding;
            // Padding is read as indexes 0 to 3, so the options array must hold at least four
            // entries.
            naverMap.q(padding[0], padding[1], padding[2], padding[3]);
            transform.mode = options.mode;

            MapControlsController controls = naverMap.c_4;
            int pickTolerance = options.pickTolerance;
            // A negative tolerance selects a default of controls.density times 2, rounded. For
            // example, density 2.625 gives 5.25, which rounds to 5.
            controls.pickTolerance = pickTolerance < 0 ? Math.round(controls.density * 2.0F) : pickTolerance;
            controls.scrollGesturesEnabled = options.scrollGesturesEnabled;
            controls.zoomGesturesEnabled = options.zoomGesturesEnabled;
            controls.tiltGesturesEnabled = options.tiltGesturesEnabled;
            controls.rotateGesturesEnabled = options.rotateGesturesEnabled;
            controls.stopGesturesEnabled = options.stopGesturesEnabled;
            controls.scrollFriction = options.scrollFriction;
            controls.zoomFriction = options.zoomFriction;
            controls.rotateFriction = options.rotateFriction;
            controls.setCompassEnabled(options.compassEnabled);
            controls.setScaleBarEnabled(options.scaleBarEnabled);
            controls.setZoomControlEnabled(options.zoomControlEnabled);
            controls.setIndoorLevelPickerEnabled(options.indoorLevelPickerEnabled);
            controls.setLocationButtonEnabled(options.locationButtonEnabled);
            // The logo is given logoControls.g when enabled and null otherwise.
            boolean logoEnabled = controls.logoEnabled = options.logoEnabled;
            MapControlsView logoControls = controls.controlsView;
            logoControls.f.setMap(logoEnabled ? logoControls.g : null);
            controls.setLogoClickEnabled(options.logoClickEnabled);
            int logoGravity = options.logoGravity;
            // A gravity of 0 keeps the logo's gravity from the layout; any other value replaces
            // it.
            if (logoGravity != 0) {
                MapControlsView gravityControls = controls.controlsView;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gravityControls.f.getLayoutParams();
                layoutParams.gravity = logoGravity;
                gravityControls.f.setLayoutParams(layoutParams);
            }
            int[] logoMargin = options.logoMargin;
            // A null margin leaves the current logo margin unchanged.
            if (logoMargin != null) {
                controls.setLogoMargin(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
            }

            StyleController style = naverMap.f;
            // Clearing styleJson makes the named style the only style source before
            // style.naverMap.f() runs.
            style.style = options.style;
            style.styleJson = null;
            style.naverMap.f();

            IndoorController indoorController = naverMap.g;
            indoorController.setIndoorEnabled(options.indoorEnabled);

            NaverMap.c mapType = options.mapType;
            // Lowercasing with Locale.ENGLISH keeps the string independent of the device locale;
            // under a Turkish locale, a plain toLowerCase would turn "I" into a dotless i.
            naverMap.b_4.A(mapType.name().toLowerCase(Locale.ENGLISH));
            naverMap.g();

            // Each listed layer is passed to naverMap.r with true. Layers that are not listed are
            // left as they are.
            for (String layer : options.layers)
                naverMap.r(layer, true);

            boolean layerEnabled = options.layerEnabled;
            // naverMap.f() runs only when the flag actually changes.
            if (naverMap.l != layerEnabled) {
                naverMap.l = layerEnabled;
                naverMap.f();
            }

            boolean mapLayerEnabled = options.mapLayerEnabled;
            // From here on, each setter on b_4 is followed by naverMap.g(), the same pairing used
            // for the map type.
            naverMap.b_4.x(mapLayerEnabled);
            naverMap.g();

            float minZoom = options.minZoom;
            naverMap.b_4.y(minZoom);
            naverMap.g();

            float maxZoom = options.maxZoom;
            naverMap.b_4.D(maxZoom);
            naverMap.g();

            float minTilt = options.minTilt;
            naverMap.b_4.u(minTilt);
            naverMap.g();

            float maxTilt = options.maxTilt;
            naverMap.b_4.h(maxTilt);
            naverMap.g();

            int bearingOption = options.bearing;
            // A negative option is replaced by b_4.b_4 times 55, rounded. For example, 0.5 gives
            // 27.5, which rounds to 28.
            if (bearingOption < 0) {
                bearingOption = Math.round(naverMap.b_4.b_4 * 55.0f);
            }
            naverMap.b_4.H(bearingOption);
            naverMap.g();

            // The value is kept in naverMap.n and also passed to b_4.z.
            naverMap.n = options.backgroundColor;
            naverMap.b_4.z(naverMap.n);
            naverMap.g();

            naverMap.m = options.mapTypeIndex;
            naverMap.b_4.E(naverMap.m);
            naverMap.g();

        } else {
            //Re-init

            MapTransform transform = naverMap.e_3;
            // Keys use the prefixes Transform, UiSettings, Style, IndoorMap, LocationTracker and
            // NaverMap with two-digit counters; whatever fills this Bundle must use the same keys
            // and types. A missing primitive key reads back as 0, 0.0 or false and is applied as
            // such.
            CameraPosition position = state.getParcelable("Transform00");
            // A missing camera entry skips naverMap.p.
            if (position != null)
                naverMap.p(position);
            LatLngBounds bounds = state.getParcelable("Transform01");
            transform.nativeMapView.m(bounds);
            transform.setZoom(state.getDouble("Transform02"));
            transform.setTilt(state.getDouble("Transform03"));
            int[] padding = state.getIntArray("Transform04");
            if (padding != null)
                naverMap.q(padding[0], padding[1], padding[2], padding[3]);
            int type = state.getInt("Transform05");
            transform.mode = type;

            MapControlsController controls = naverMap.c_4;
            // Unlike first start, no default is derived here. The stored tolerance is used as it
            // is, including 0 when the key is absent.
            controls.pickTolerance = state.getInt("UiSettings00");
            controls.scrollGesturesEnabled = state.getBoolean("UiSettings01");
            controls.zoomGesturesEnabled = state.getBoolean("UiSettings02");
            controls.tiltGesturesEnabled = state.getBoolean("UiSettings03");
            controls.rotateGesturesEnabled = state.getBoolean("UiSettings04");
            controls.stopGesturesEnabled = state.getBoolean("UiSettings05");
            controls.scrollFriction = state.getFloat("UiSettings06");
            controls.zoomFriction = state.getFloat("UiSettings07");
            controls.rotateFriction = state.getFloat("UiSettings08");
            controls.setCompassEnabled(state.getBoolean("UiSettings09"));
            controls.setScaleBarEnabled(state.getBoolean("UiSettings10"));
            controls.setZoomControlEnabled(state.getBoolean("UiSettings11"));
            controls.setIndoorLevelPickerEnabled(state.getBoolean("UiSettings12"));
            controls.setLocationButtonEnabled(state.getBoolean("UiSettings13"));
            boolean logoEnabled = controls.logoEnabled = state.getBoolean("UiSettings14");
            MapControlsView logoControls = controls.controlsView;
            logoControls.f.setMap(logoEnabled ? logoControls.g : null);
            controls.setLogoClickEnabled(state.getBoolean("UiSettings15"));
            // The stored gravity is applied even when it is 0, unlike the first-start path.
            int logoGravity = state.getInt("UiSettings16");
            MapControlsView gravityControls = controls.controlsView;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gravityControls.f.getLayoutParams();
            layoutParams.gravity = logoGravity;
            gravityControls.f.setLayoutParams(layoutParams);
            int[] logoMargin = state.getIntArray("UiSettings17");
            if (logoMargin != null) {
                controls.setLogoMargin(logoMargin[0], logoMargin[1], logoMargin[2], logoMargin[3]);
            }

            StyleController style = naverMap.f;
            // getString yields null for a missing key, and that value is stored as the style.
            style.style = state.getString("Style00");
            style.styleJson = null;
            style.naverMap.f();

            IndoorController indoorController = naverMap.g;
            boolean indoorEnabled = state.getBoolean("IndoorMap00");
            indoorController.setIndoorEnabled(indoorEnabled);

            LocationTrackingMode mode = (LocationTrackingMode) state.getSerializable("LocationTracker00");

            NaverMap.c mapType = (NaverMap.c) state.getSerializable("NaverMap00");
            // A map type or layer set that is absent is skipped rather than reset.
            if (mapType != null) {
                naverMap.b_4.A(mapType.name().toLowerCase(Locale.ENGLISH));
                naverMap.g();
            }
            // The unchecked cast verifies only that the value is a HashSet. Any other Serializable
            // type stored under this key throws ClassCastException.
            HashSet<String> layers = (HashSet<String>) state.getSerializable("NaverMap01");
            if (layers != null) {
                Iterator<String> iterator = layers.iterator();
                while (iterator.hasNext())
                    naverMap.r(iterator.next(), true);
            }
            boolean layerEnabled = state.getBoolean("NaverMap02");
            if (naverMap.l != layerEnabled) {
                naverMap.l = layerEnabled;
                naverMap.f();
            }

            boolean mapLayerEnabled = state.getBoolean("NaverMap03");
            naverMap.b_4.x(mapLayerEnabled);
            naverMap.g();

            float minZoom = state.getFloat("NaverMap04");
            naverMap.b_4.y(minZoom);
            naverMap.g();

            float maxZoom = state.getFloat("NaverMap05");
            naverMap.b_4.D(maxZoom);
            naverMap.g();

            float minTilt = state.getFloat("NaverMap06");
            naverMap.b_4.u(minTilt);
            naverMap.g();

            float maxTilt = state.getFloat("NaverMap07");
            naverMap.b_4.h(maxTilt);
            naverMap.g();

            naverMap.n = state.getInt("NaverMap08");
            naverMap.b_4.z(naverMap.n);
            naverMap.g();

            naverMap.m = state.getInt("NaverMap09");
            naverMap.b_4.E(naverMap.m);
            naverMap.g();
        }

        // After either branch, naverMap.a() is called, and naverMap.i is given the target of
        // naverMap.h() and attached to the map.
        naverMap.a();
        naverMap.i.setPosition(naverMap.h().target);
        naverMap.i.setMap(naverMap);
        // Pending callbacks run only after all settings are applied, so each one sees the
        // configured map. The list is cleared afterwards so no callback runs twice.
        Iterator<MapReadyCallback> iterator = mapView.readyCallbacks.iterator();
        while (iterator.hasNext())
            iterator.next().onMapReady(mapView.naverMap);
        mapView.readyCallbacks.clear();

        MapTransform transform = naverMap.e_3;
        // These calls come after the ready callbacks, so anything those callbacks set up is
        // already in place for this first change (reason 0, not animated) and the idle that
        // follows.
        transform.notifyCameraChange(0, false);
        transform.notifyCameraIdle();

        LocationTracker locationTracker = naverMap.h;
        // The compass listener is created and added to locationTracker.compassSource only once. A
        // non-null compassListener means that has already happened.
        if (locationTracker.compassListener == null) {
            CompassListener compassListener = new CompassListener(locationTracker);
            locationTracker.compassListener = compassListener;
            locationTracker.compassSource.addListener(compassListener);
        }
    }

    /**
     * @param eventType MapTransform.TrackingMode.ordinal()
     */
    public void setMapType(int eventType, int reason) {
        // Does nothing before the map exists.
        NaverMap naverMap = this.naverMap;
        if (naverMap == null)
            return;
        MapTransform transform = naverMap.e_3;
        // eventType indexes TrackingMode.values() directly, so a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        MapTransform.TrackingMode mode = MapTransform.TrackingMode.values()[eventType];
        transform.notifyCameraChange(reason, mode.animated);
        // The mode decides whether the change is reported as animated and whether the transform
        // counts as settled; a moving mode leaves settled false.
        transform.settled = !mode.moving;
        if (mode.cancelsPending) {
            transform.pendingCameraUpdate = null;
            // The callback field is cleared before onCancel runs. If the cancel leads back into
            // this path, it finds null and does not fire the same callback twice.
            CameraUpdate.CameraAnimationCallback cancelable = transform.cancelCallback;
            if (cancelable != null) {
                transform.cancelCallback = null;
                cancelable.onCancel();
            }
            transform.invalidate();
        }
    }

    /**
     * Runs the callback at once when the map exists, otherwise once the map is built.
     */
    public void addMapLifecycleCallback(MapReadyCallback callback) {
        // Checks naverMap rather than the list. Once the map exists, the callback runs
        // synchronously on the caller's thread and is never queued.
        if (naverMap != null) {
            callback.onMapReady(naverMap);
        } else {
            readyCallbacks.add(callback);
        }
    }

    public void destroy() {
        // Pending callbacks are dropped, so they never run if the map is built later.
        readyCallbacks.clear();
        NativeMapView nativeMapView = this.nativeMapView;
        if (nativeMapView != null) {
            // The native map is released and cleared only while resumed is true; otherwise the
            // field keeps its value.
            if (this.resumed) {
                nativeMapView.C();
                this.nativeMapView = null;
            }
        }
        MapRenderer renderer = this.renderer;
        if (renderer != null) {
            // The renderer is released and cleared whether or not the native map was.
            renderer.c();
            this.renderer = null;
        }
    }

    public void onResume() {
        // The shared connectivity receiver is registered only when the count in receiver.flags
        // goes from 0 to 1. onPause decrements the count and unregisters at 0, so each onResume
        // needs exactly one matching onPause.
        NetworkReceiver receiver = NetworkReceiver.getInstance(getContext());
        if (receiver.flags == 0)
            receiver.context.registerReceiver(NetworkReceiver.instance, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        receiver.flags++;

        // FileSource b() here and c() in onPause bracket the resumed period.
        FileSource.a(getContext()).b();
        NaverMap naverMap = this.naverMap;
        // Each step tolerates a map or renderer that does not exist yet.
        if (naverMap != null)
            naverMap.a();
        MapRenderer renderer = this.renderer;
        if (renderer != null)
            renderer.b();
    }

    public void onPause() {
        // Undoes onResume in roughly the reverse order: the renderer is paused first and the
        // receiver count and FileSource are handled last.
        MapRenderer renderer = this.renderer;
        if (renderer != null)
            renderer.a();
        NaverMap naverMap = this.naverMap;
        if (naverMap != null) {
            // Removes this map's connectivity listener from the shared receiver's listener list
            // before b_4.I() is called.
            NetworkReceiver receiver = NetworkReceiver.getInstance(naverMap.a_5);
            ConnectivityListener connectivityListener = naverMap.r_3;
            receiver.listeners.remove(connectivityListener);
            LocationTrackingMode trackingMode = naverMap.h.trackingMode;
            naverMap.b_4.I();
        }
        NetworkReceiver receiver = NetworkReceiver.getInstance(getContext());
        // Pre-decrement, so the receiver is unregistered when the count falls from 1 to 0,
        // mirroring the registration in onResume.
        if (--receiver.flags == 0)
            receiver.context.unregisterReceiver(NetworkReceiver.instance);
        FileSource.a(getContext()).c();
    }

    public int getFpsLimit() {
        return this.fpsLimit;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Before initializeMap there is no gesture handler, and the event goes to FrameLayout.
        GestureHandler gestureHandler = this.gestureHandler;
        if (gestureHandler != null) {
            // scroll wheel of a pointing device zooms around the pointer
            if ((event.getSource() & 2) == 2 && event.getActionMasked() == 8) {
                // Axis 9 is AXIS_VSCROLL. Its value is used directly as the zoom step, so a wheel
                // reading of 1.0 changes the zoom by +1 and -1.0 by -1.
                float axisValue = event.getAxisValue(9);
                NaverMap map = gestureHandler.naverMap;
                CameraUpdate update = CameraUpdate.zoomBy(axisValue);
                update.pivot = new PointF(event.getX(), event.getY());
                // The pivot is a screen point, so pivotCoord is cleared. The same pairing appears
                // wherever a screen pivot is set.
                update.pivotCoord = null;
                map.n(update);
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    public MapView(Context context, NaverMapOptions options) {
        super(context);
        this.options = options;
        // isInEditMode is true in layout editors. In that case no renderer, render view or
        // NativeMapView is created, and initializeMap later returns at once.
        boolean inEditMode = isInEditMode();
        if (!inEditMode) {
            // The application context is handed to NativeLibraryLoader before any map object is
            // created.
            NativeLibraryLoader.setAppContext(context);

            Context context2 = getContext();
            // The layout is inflated first so that controlsView exists. The render view is later
            // inserted at index 0, which draws it beneath the controls.
            inflate(context2, LayoutRes.navermap_map_view, this);
            controlsView = findViewById(IdRes.navermap_map_controls);

            String mapDesc = context2.getString(StringResourceIds.navermap_map);
            setContentDescription(mapDesc);
            // Clears the will-not-draw flag that FrameLayout sets by default, so this view's own
            // drawing is not skipped.
            setWillNotDraw(false);
            // useTextureView selects TextureMapRenderer. Otherwise the MapSurfaceView, colored
            // with the options background, is passed twice to SurfaceMapRenderer.
            if (this.options.useTextureView) {
                TextureView textureView = new TextureView(getContext());
                renderer = new TextureMapRenderer(this, getContext(), this.options, textureView);
                renderView = textureView;
            } else {
                MapSurfaceView surfaceView = new MapSurfaceView(getContext(), new MapDelegate(this));
                surfaceView.setBackgroundColor(this.options.backgroundColor);
                renderer = new SurfaceMapRenderer(this, getContext(), this.options, surfaceView, surfaceView);
                renderView = surfaceView;
            }

            addView(renderView, 0);

            int fpsLimit = this.options.fpsLimit;
            this.fpsLimit = fpsLimit;
            MapRenderer fpsRenderer = this.renderer;
            // Uses integer division: 60 gives 16, and 30 gives 33. Zero or negative stores 0,
            // which also avoids dividing by zero.
            int fpsLim = fpsLimit <= 0 ? 0 : 1000 / fpsLimit;
            fpsRenderer.d = fpsLim;
            // The NativeMapView is created last because it is given the renderer built just above.
            nativeMapView = new NativeMapView(this, this.renderer, options.clientId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = this.keyHandler;
        if (keyHandler != null) {
            // a held key scrolls faster
            double distance;
            // Holding a key speeds up scrolling from the fifth repeat on. A repeatCount of 4 moves
            // 10, and 5 moves 50.
            if (event.getRepeatCount() >= 5) {
                distance = 50.0;
            } else {
                distance = 10.0;
            }
            boolean handled;
            switch (keyCode) {
                // Key codes 19 to 22 are the D-pad up, down, left and right keys. Up and left
                // scroll by +distance on y and x; down and right scroll by -distance.
                case 19:
                    keyHandler.naverMap.n(CameraUpdate.scrollBy(new PointF(0.0F, (float) distance)));
                    handled = true;
                    break;
                case 20:
                    keyHandler.naverMap.n(CameraUpdate.scrollBy(new PointF(0.0F, (float) -distance)));
                    handled = true;
                    break;
                case 21:
                    keyHandler.naverMap.n(CameraUpdate.scrollBy(new PointF((float) distance, 0.0F)));
                    handled = true;
                    break;
                case 22:
                    keyHandler.naverMap.n(CameraUpdate.scrollBy(new PointF((float) -distance, 0.0F)));
                    handled = true;
                    break;
                // D-pad center (23) and Enter (66) only start tracking, which Android requires
                // before it delivers onKeyLongPress. The zoom happens on long press or key up.
                case 23:
                case 66:
                    event.startTracking();
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = this.keyHandler;
        if (keyHandler != null) {
            // A long press on center or Enter zooms out one step about the point formed by half of
            // naverMap.k() and half of naverMap.i(). Nothing happens when zoom gestures are
            // disabled.
            if ((keyCode == 23 || keyCode == 66) && keyHandler.controls.zoomGesturesEnabled) {
                PointF center = new PointF(keyHandler.naverMap.k() / 2, keyHandler.naverMap.i() / 2);
                NaverMap map = keyHandler.naverMap;
                CameraUpdate update = CameraUpdate.zoomOut();
                update.pivot = center;
                update.pivotCoord = null;
                map.n(update);
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = this.keyHandler;
        if (keyHandler != null) {
            // A key up on center or Enter that is not canceled zooms in about the same center
            // point. Canceled events and disabled zoom gestures go to FrameLayout.
            if (!event.isCanceled() && (keyCode == 23 || keyCode == 66) && keyHandler.controls.zoomGesturesEnabled) {
                PointF center = new PointF(keyHandler.naverMap.k() / 2, keyHandler.naverMap.i() / 2);
                NaverMap map = keyHandler.naverMap;
                CameraUpdate update = CameraUpdate.zoomIn();
                update.pivot = center;
                update.pivotCoord = null;
                map.n(update);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!this.isInEditMode()) {
            // The new w and h go to nativeMapView.j. In edit mode, or without a native map, the
            // size change is ignored.
            NativeMapView nativeMapView = this.nativeMapView;
            if (nativeMapView != null)
                nativeMapView.j(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchHandler touchHandler = this.touchHandler;
        // An event passes through fixed stages: touch start and end bookkeeping, the two-finger
        // tilt and tap detector, the pinch detector, gestureDetector, and finally the
        // gestureInProgress flag. Later stages read state left by earlier ones; for example, a
        // running tilt blocks pinch.
        if (touchHandler != null) {
            TouchHandler.State touchEnd = TouchHandler.State.TOUCHEND;
            TouchHandler.State touchStart = TouchHandler.State.TOUCHSTART;
            boolean handled;
            // Three or more pointers are not handled at all. The event goes to FrameLayout, and
            // the detectors do not see it.
            if (event.getPointerCount() > 2) {
                handled = false;
            } else {
                // a new touch stops the running camera movement
                if (event.getActionMasked() == 0 && !touchHandler.zooming) {
                    NaverMap map = touchHandler.naverMap;
                    if (map.c_4.stopGesturesEnabled) {
                        touchHandler.state = touchStart;
                        MapTransform transform = map.e_3;
                        transform.gestureInProgress = true;
                        transform.invalidate();
                        touchHandler.naverMap.e(-1);
                    }
                }
                // ACTION_UP (1) turns a touch that never became a gesture into TOUCHEND.
                if (event.getActionMasked() == 1 && touchHandler.state == touchStart) {
                    touchHandler.state = touchEnd;
                }
                // Every action other than ACTION_MOVE (2), including pointer changes, closes a
                // pending two-finger tap or drag.
                if (event.getActionMasked() != 2) {
                    TouchHandler.State state = touchHandler.state;
                    if (state != null) {
                        switch (state) {
                            case TWOFINGER_TAP:
                                touchHandler.naverMap.e(-1);
                                // Rewriting the action to ACTION_UP affects everything below. The
                                // two-finger detector takes its reset branch, and the pinch
                                // detector treats the stream as complete.
                                event.setAction(1);
                                touchHandler.state = touchEnd;
                                break;
                            case DRAGSTART:
                            case DRAG:
                                touchHandler.naverMap.e(-1);
                                touchHandler.state = TouchHandler.State.DRAGEND;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // two-finger tilt and two-finger tap
                TwoFingerGestureDetector twoFingerDetector = touchHandler.twoFingerDetector;
                twoFingerDetector.eventTime = event.getEventTime();
                int actionMasked = event.getActionMasked();
                boolean twoFingerHandled;
                // ACTION_DOWN resets tap and tilt state and records the time from which the 500 ms
                // two-finger-tap window is measured.
                if (actionMasked == 0) {
                    twoFingerDetector.cancelTwoFingerTap();
                    twoFingerDetector.resetTilt();
                    twoFingerDetector.downTime = twoFingerDetector.eventTime;
                    twoFingerHandled = false;
                } else if (actionMasked == 2) {
                    // Moving beyond slop ends any two-finger-tap candidate.
                    if (twoFingerDetector.isMovedBeyondSlop(event)) {
                        twoFingerDetector.cancelTwoFingerTap();
                    }
                    boolean tilted;
                    // Reaching the end of this block without a break means no tilt for this event.
                    tilt:
                    {
                        if (twoFingerDetector.tiltListener != null && twoFingerDetector.twoFingersDown
                                && event.getPointerCount() == 2) {
                            float x0 = event.getX(0);
                            float y0 = event.getY(0);
                            float x1 = event.getX(1);
                            float y1 = event.getY(1);
                            float angle = GeometryUtils.angleBetweenLines(x0, y0, x1, y1, 0.0F, 0.0F, x1, 0.0F);
                            // the fingers have to lie roughly side by side
                            if (!(Math.abs(angle < -180.0F ? angle + 360.0F : angle) > 45.0F)) {
                                float fingerDeltaY = y0 - y1;
                                // The fingers must also be no more than maxFingerDeltaY apart
                                // vertically and at least the square root of
                                // minFingerDistanceSquared apart overall.
                                if (!(Math.abs(fingerDeltaY) > twoFingerDetector.maxFingerDeltaY)) {
                                    float fingerDeltaX = x0 - x1;
                                    if (!(fingerDeltaY * fingerDeltaY + fingerDeltaX * fingerDeltaX
                                            < twoFingerDetector.minFingerDistanceSquared)) {
                                        float lastDeltaY = twoFingerDetector.lastDeltaY;
                                        float lastDeltaX = twoFingerDetector.lastDeltaX;
                                        // Deltas are previous minus current, so a finger moving
                                        // down the screen gives a negative delta.
                                        float deltaY0 = twoFingerDetector.previousEvent.getY(0) - y0;
                                        float deltaY1 = twoFingerDetector.previousEvent.getY(1) - y1;
                                        float deltaX0 = twoFingerDetector.previousEvent.getX(0) - x0;
                                        float deltaX1 = twoFingerDetector.previousEvent.getX(1) - x1;
                                        float averageDeltaY = (deltaY0 + deltaY1) / 2.0F;
                                        float averageDeltaX = (deltaX0 + deltaX1) / 2.0F;
                                        MotionEvent previousEvent = twoFingerDetector.previousEvent;
                                        if (previousEvent != null) {
                                            // The old copy is recycled before it is replaced. The
                                            // copy is needed because the system reuses the
                                            // incoming MotionEvent after dispatch.
                                            previousEvent.recycle();
                                        }
                                        twoFingerDetector.previousEvent = MotionEvent.obtain(event);
                                        twoFingerDetector.lastDeltaY = averageDeltaY;
                                        twoFingerDetector.lastDeltaX = averageDeltaX;
                                        // The horizontal movement of both fingers must share the
                                        // sign of the previous average horizontal delta, with zero
                                        // counting on either side. Otherwise tilt is neither
                                        // started nor applied for this event.
                                        if (lastDeltaX >= 0.0F && deltaX0 >= 0.0F && deltaX1 >= 0.0F
                                                || lastDeltaX <= 0.0F && deltaX0 <= 0.0F && deltaX1 <= 0.0F) {
                                            if (!twoFingerDetector.tilting) {
                                                // Before tilting starts, vertical movement
                                                // accumulates only while both fingers and the
                                                // previous average move the same way; any mixed step
                                                // resets the sum to 0. For example, averages of 4, 5
                                                // and 6 with a tiltSlop of 12 sum to 15 and start
                                                // tilting on the third move.
                                                if (lastDeltaY > 0.0F && deltaY0 > 0.0F && deltaY1 > 0.0F
                                                        || lastDeltaY < 0.0F && deltaY0 < 0.0F && deltaY1 < 0.0F) {
                                                    twoFingerDetector.accumulatedDeltaY += averageDeltaY;
                                                } else {
                                                    twoFingerDetector.accumulatedDeltaY = 0.0F;
                                                }
                                                if (Math.abs(twoFingerDetector.accumulatedDeltaY) > twoFingerDetector.tiltSlop) {
                                                    twoFingerDetector.accumulatedDeltaY = 0.0F;
                                                    TouchHandler listener = (TouchHandler) twoFingerDetector.tiltListener;
                                                    PinchGestureDetector pinch = listener.pinchDetector;
                                                    // Tilt does not start while the pinch detector is
                                                    // rotating or tilt gestures are off. In that case
                                                    // tilting stays false, and accumulation starts again
                                                    // from 0.
                                                    if (!pinch.rotating && listener.naverMap.c_4.tiltGesturesEnabled) {
                                                        // Starting tilt cancels the pinch detector so the
                                                        // two gestures do not both move the camera.
                                                        pinch.cancel();
                                                        listener.state = TouchHandler.State.TILTSTART;
                                                        tilted = true;
                                                    } else {
                                                        tilted = false;
                                                    }
                                                    twoFingerDetector.tilting = tilted;
                                                    break tilt;
                                                }
                                            } else {
                                                TouchHandler listener = (TouchHandler) twoFingerDetector.tiltListener;
                                                float scaledDelta = averageDeltaY / twoFingerDetector.tiltScale;
                                                listener.state = TouchHandler.State.TILT;
                                                // Above tilt 50, the scaled step is divided by 11 -
                                                // (60 - tilt), which equals tilt - 49. At tilt 55 a
                                                // step of 12 becomes 2, and at 50.5 it becomes 8.
                                                double currentTilt = listener.naverMap.h().tilt;
                                                // damp the tilt change at steep angles
                                                double tiltBy = listener.tiltDelta = currentTilt > 50.0
                                                        ? (float) (scaledDelta / (11.0 - (60.0 - currentTilt))) : scaledDelta;
                                                NaverMap map = listener.naverMap;
                                                CameraUpdateParams params = new CameraUpdateParams();
                                                params.tilt = Double.NaN;
                                                params.tiltBy = tiltBy;
                                                CameraUpdate update = CameraUpdate.withParams(params);
                                                // Every touch-gesture camera update in this class
                                                // sets reason -1; key, trackball and wheel updates
                                                // leave it unset.
                                                update.reason = -1;
                                                map.n(update);
                                                tilted = true;
                                                break tilt;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        tilted = false;
                    }
                    twoFingerHandled = tilted;
                } else if (actionMasked == 5) {
                    // ACTION_POINTER_DOWN (5). The focus is the midpoint of pointers 0 and 1.
                    twoFingerDetector.twoFingersDown = true;
                    twoFingerDetector.focusX = (event.getX(0) + event.getX(1)) / 2.0F;
                    twoFingerDetector.focusY = (event.getY(0) + event.getY(1)) / 2.0F;
                    // a second finger soon after the first may start a two-finger tap
                    if (twoFingerDetector.twoFingerTapListener != null && twoFingerDetector.twoFingersDown
                            && event.getEventTime() - twoFingerDetector.downTime < 500L) {
                        // The second finger must land within 500 ms of the first ACTION_DOWN; 300
                        // ms qualifies and 600 ms does not. The previous saved down event is
                        // recycled before a new copy is kept.
                        twoFingerDetector.twoFingerTapCandidate = true;
                        MotionEvent downEvent = twoFingerDetector.twoFingerDownEvent;
                        if (downEvent != null) {
                            downEvent.recycle();
                        }
                        twoFingerDetector.twoFingerDownEvent = MotionEvent.obtain(event);
                    }
                    if (twoFingerDetector.tiltListener != null && twoFingerDetector.twoFingersDown) {
                        twoFingerDetector.resetTilt();
                        // The copy of the pointer-down event becomes the baseline for the first
                        // tilt deltas.
                        twoFingerDetector.previousEvent = MotionEvent.obtain(event);
                    }
                    twoFingerHandled = false;
                } else if (actionMasked == 6) {
                    boolean tapped;
                    if (twoFingerDetector.twoFingerTapCandidate && !twoFingerDetector.isMovedBeyondSlop(event)) {
                        PointF focus = new PointF(twoFingerDetector.focusX, twoFingerDetector.focusY);
                        TouchHandler listener = (TouchHandler) twoFingerDetector.twoFingerTapListener;
                        if (!listener.naverMap.c_4.zoomGesturesEnabled) {
                            tapped = false;
                        } else {
                            // a two-finger tap zooms out by one level
                            listener.pinchDetector.cancel();
                            // targetZoom is read from the camera only when no tap zoom is running;
                            // during one it keeps decreasing from the pending target. Zoom 14
                            // gives 13, and a second quick tap gives 12 instead of restarting from
                            // the animated value.
                            if (!listener.zooming) {
                                listener.targetZoom = listener.naverMap.h().zoom;
                            }
                            double zoom = listener.targetZoom -= 1.0;
                            listener.zooming = true;
                            CameraUpdate update = CameraUpdate.zoomTo(zoom);
                            update.animation = CameraAnimation.Easing;
                            update.duration = -1L;
                            update.reason = -1;
                            update.finishCallback = listener.finishCallback;
                            update.cancelCallback = listener.cancelCallback;
                            // The zoom is centered on the two-finger focus only when scroll
                            // gestures are enabled.
                            if (listener.naverMap.c_4.scrollGesturesEnabled) {
                                update.pivot = focus;
                                update.pivotCoord = null;
                            }
                            listener.naverMap.n(update);
                            listener.state = TouchHandler.State.TWOFINGER_TAP;
                            listener.zooming = true;
                            tapped = true;
                        }
                    } else {
                        tapped = false;
                    }
                    twoFingerHandled = tapped;
                    // Whether or not a tap fired, the candidate is cleared and the two-finger
                    // phase ends.
                    twoFingerDetector.cancelTwoFingerTap();
                    twoFingerDetector.twoFingersDown = false;
                } else {
                    // Any other action, such as ACTION_UP or ACTION_CANCEL (3), resets tap and
                    // tilt state.
                    twoFingerDetector.cancelTwoFingerTap();
                    twoFingerDetector.resetTilt();
                    twoFingerDetector.twoFingersDown = false;
                    twoFingerHandled = false;
                }

                // pinch: scroll, zoom and rotate with two fingers
                PinchGestureDetector pinchDetector = touchHandler.pinchDetector;
                pinchDetector.eventTime = event.getEventTime();
                int pinchAction = event.getActionMasked();
                int pointerCount = event.getPointerCount();
                // ACTION_UP, ACTION_CANCEL or fewer than two pointers end the pinch stream. The
                // detector is canceled, its touch-size statistics are reset, and nothing else runs
                // for this event. Because of this break, the code below always sees at least two
                // pointers, so getX(1) is valid.
                boolean streamComplete = pinchAction == 1 || pinchAction == 3 || pointerCount < 2;
                pinch:
                {
                    if (pinchAction == 0 || streamComplete) {
                        pinchDetector.cancel();
                        if (streamComplete) {
                            pinchDetector.touchMajorMax = Float.NaN;
                            pinchDetector.touchMajorMin = Float.NaN;
                            pinchDetector.touchMajorAverage = Float.NaN;
                            pinchDetector.touchMajorDirection = 0;
                            pinchDetector.touchMajorAcceptedTime = 0L;
                            break pinch;
                        }
                    }
                    // ACTION_DOWN and pointer down or up change the set of pointers. On these
                    // actions the scroll, span and rotation baselines are reset instead of
                    // producing movement.
                    boolean configChanged = pinchAction == 0 || pinchAction == 5 || pinchAction == 6;
                    boolean pointerUp = pinchAction == 6;
                    int skipIndex;
                    // On ACTION_POINTER_UP, the lifting pointer is left out of the focus and
                    // deviation sums, and the divisor drops by one. With three fingers and one
                    // lifting, only the two that stay are averaged.
                    if (pointerUp) {
                        skipIndex = event.getActionIndex();
                    } else {
                        skipIndex = -1;
                    }
                    int divisor = pointerUp ? pointerCount - 1 : pointerCount;
                    float sumX = 0.0F;
                    float sumY = 0.0F;
                    for (int pointer = 0; pointer < pointerCount; pointer++) {
                        if (skipIndex != pointer) {
                            sumX = event.getX(pointer) + sumX;
                            sumY = event.getY(pointer) + sumY;
                        }
                    }
                    float count = divisor;
                    // Fingers at x 100 and 300 give a focusX of 200.
                    float focusX = sumX / count;
                    float focusY = sumY / count;

                    // smooth the touch size over the event history
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int historyPointerCount = event.getPointerCount();
                    // A new touch-size average is accepted only if at least 128 ms have passed
                    // since the last accepted one and no sample below changes direction against
                    // the current average.
                    boolean accept = uptimeMillis - pinchDetector.touchMajorAcceptedTime >= 128L;
                    int sampleCount = 0;
                    float touchMajorSum = 0.0F;
                    for (int pointer = 0; pointer < historyPointerCount; pointer++) {
                        boolean hasAverage = !Float.isNaN(pinchDetector.touchMajorAverage);
                        int historySize = event.getHistorySize();
                        int samples = historySize + 1;
                        for (int sample = 0; sample < samples; sample++) {
                            float touchMajor;
                            if (sample < historySize) {
                                touchMajor = event.getHistoricalTouchMajor(pointer, sample);
                            } else {
                                touchMajor = event.getTouchMajor(pointer);
                            }
                            // Each touch-major sample, historical or current, is raised to
                            // minTouchMajor if it is smaller before it counts.
                            float major = pinchDetector.minTouchMajor;
                            if (!(touchMajor < major)) {
                                major = touchMajor;
                            }
                            touchMajorSum += major;
                            if (Float.isNaN(pinchDetector.touchMajorMax) || major > pinchDetector.touchMajorMax) {
                                pinchDetector.touchMajorMax = major;
                            }
                            if (Float.isNaN(pinchDetector.touchMajorMin) || major < pinchDetector.touchMajorMin) {
                                pinchDetector.touchMajorMin = major;
                            }
                            if (hasAverage) {
                                int direction = (int) Math.signum(major - pinchDetector.touchMajorAverage);
                                int lastDirection = pinchDetector.touchMajorDirection;
                                // A change of sign against the current average, or two zero signs
                                // in a row, restarts the 128 ms wait from that sample's time.
                                if (direction != lastDirection || direction == 0 && lastDirection == 0) {
                                    pinchDetector.touchMajorDirection = direction;
                                    pinchDetector.touchMajorAcceptedTime = sample < historySize
                                            ? event.getHistoricalEventTime(sample) : event.getEventTime();
                                    accept = false;
                                }
                            }
                        }
                        sampleCount += samples;
                    }
                    // sampleCount is the number of pointers times (history + 1), so it is never 0
                    // here.
                    float averageMajor = touchMajorSum / sampleCount;
                    if (accept) {
                        float max = pinchDetector.touchMajorMax;
                        float min = pinchDetector.touchMajorMin;
                        // The new average weights max, min and this event's mean equally, and then
                        // max and min move halfway toward it. Max 40, min 20 and mean 30 give an
                        // average of 30, a max of 35 and a min of 25.
                        float average = (max + min + averageMajor) / 3.0F;
                        pinchDetector.touchMajorMax = (max + average) / 2.0F;
                        pinchDetector.touchMajorMin = (min + average) / 2.0F;
                        pinchDetector.touchMajorAverage = average;
                        pinchDetector.touchMajorDirection = 0;
                        pinchDetector.touchMajorAcceptedTime = event.getEventTime();
                    }

                    float devSumX = 0.0F;
                    float devSumY = 0.0F;
                    for (int pointer = 0; pointer < pointerCount; pointer++) {
                        if (skipIndex != pointer) {
                            // Each pointer adds half of touchMajorAverage to its distance from the
                            // focus before the deviations are averaged.
                            float touchRadius = pinchDetector.touchMajorAverage / 2.0F;
                            devSumX += Math.abs(event.getX(pointer) - focusX) + touchRadius;
                            devSumY += Math.abs(event.getY(pointer) - focusY) + touchRadius;
                        }
                    }
                    float devX = devSumX / count;
                    float devY = devSumY / count;

                    // scroll
                    boolean changed;
                    // Scrolling starts once the focus has moved more than the square root of
                    // scrollSlopSquared from where the pointer set last changed. The offsets are
                    // truncated to int first, so 7.9 counts as 7.
                    if (configChanged) {
                        pinchDetector.initialFocusX = focusX;
                        pinchDetector.initialFocusY = focusY;
                        changed = false;
                    } else if (!pinchDetector.scrolling) {
                        int dx = (int) (focusX - pinchDetector.initialFocusX);
                        int dy = (int) (focusY - pinchDetector.initialFocusY);
                        if (dy * dy + dx * dx > pinchDetector.scrollSlopSquared) {
                            pinchDetector.scrolling = true;
                        }
                        pinchDetector.lastFocusX = focusX;
                        pinchDetector.lastFocusY = focusY;
                        changed = false;
                    } else {
                        float dx = pinchDetector.lastFocusX - focusX;
                        float dy = pinchDetector.lastFocusY - focusY;
                        // Steps under one pixel on both axes are held back without updating the
                        // last focus, so they add up until one axis reaches 1.
                        if (Math.abs(dx) >= 1.0F || Math.abs(dy) >= 1.0F) {
                            pinchDetector.scrollX = dx;
                            pinchDetector.scrollY = dy;
                            pinchDetector.lastFocusX = focusX;
                            pinchDetector.lastFocusY = focusY;
                            changed = true;
                        } else {
                            changed = false;
                        }
                    }

                    // scale
                    float spanX = devX * 2.0F;
                    float spanY = devY * 2.0F;
                    // The span is the diagonal of twice the average deviations: devX 60 and devY
                    // 80 give 120 and 160, and a span of 200.
                    float span = (float) Math.sqrt(spanY * spanY + spanX * spanX);
                    if (configChanged) {
                        pinchDetector.initialSpan = span;
                    } else if (!pinchDetector.scaling) {
                        // Scaling starts once the span is at least minSpan and differs from the
                        // initial span by more than the slop. The slop is rotatingSpanSlop while a
                        // rotation is already running.
                        int slop = pinchDetector.rotating ? pinchDetector.rotatingSpanSlop : pinchDetector.spanSlop;
                        if (span >= pinchDetector.minSpan && Math.abs(span - pinchDetector.initialSpan) > slop) {
                            pinchDetector.currentSpanX = spanX;
                            pinchDetector.currentSpanY = spanY;
                            pinchDetector.currentSpan = span;
                            pinchDetector.previousSpan = span;
                            pinchDetector.scaling = true;
                        }
                    } else if (Math.abs(pinchDetector.previousSpan - span) > 1.0F) {
                        pinchDetector.previousSpan = pinchDetector.currentSpan;
                        pinchDetector.currentSpanX = spanX;
                        pinchDetector.currentSpanY = spanY;
                        pinchDetector.currentSpan = span;
                        changed = true;
                    }

                    // rotate
                    float x0 = event.getX(0);
                    float y0 = event.getY(0);
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    if (configChanged) {
                        pinchDetector.rotationStartX0 = x0;
                        pinchDetector.rotationStartY0 = y0;
                        pinchDetector.rotationStartX1 = x1;
                        pinchDetector.rotationStartY1 = y1;
                    } else {
                        float angle = GeometryUtils.angleBetweenLines(pinchDetector.rotationStartX0,
                                pinchDetector.rotationStartY0, pinchDetector.rotationStartX1,
                                pinchDetector.rotationStartY1, x0, y0, x1, y1);
                        if (!pinchDetector.rotating) {
                            // Rotation starts only when the angle exceeds 15, or 25 while scaling,
                            // and the span is at least minSpan. Until then the angle is zeroed, so
                            // nothing is reported.
                            float threshold = pinchDetector.scaling ? 25.0F : 15.0F;
                            if (Math.abs(angle) > threshold && span >= pinchDetector.minSpan) {
                                pinchDetector.rotating = true;
                            } else {
                                angle = 0.0F;
                            }
                        }
                        // Once the angle exceeds 0.1, the baseline moves to the current fingers.
                        // rotationDelta is measured against the previous event's fingers, giving
                        // the step for this event.
                        if (Math.abs(angle) > 0.1) {
                            pinchDetector.rotationStartX0 = x0;
                            pinchDetector.rotationStartY0 = y0;
                            pinchDetector.rotationStartX1 = x1;
                            pinchDetector.rotationStartY1 = y1;
                            pinchDetector.rotationDelta = GeometryUtils.angleBetweenLines(pinchDetector.previousX0,
                                    pinchDetector.previousY0, pinchDetector.previousX1, pinchDetector.previousY1,
                                    x0, y0, x1, y1);
                            changed = true;
                        }
                    }
                    pinchDetector.previousX0 = x0;
                    pinchDetector.previousY0 = y0;
                    pinchDetector.previousX1 = x1;
                    pinchDetector.previousY1 = y1;

                    // The first time scaling, rotating or scrolling becomes true, the listener
                    // decides. It sets PINCHSTART unless a tilt is running; in that case all three
                    // flags are cleared so the pinch cannot start.
                    if (!pinchDetector.inProgress
                            && (pinchDetector.scaling || pinchDetector.rotating || pinchDetector.scrolling)) {
                        TouchHandler listener = (TouchHandler) pinchDetector.listener;
                        boolean started;
                        if (listener.twoFingerDetector.tilting) {
                            started = false;
                        } else {
                            listener.state = TouchHandler.State.PINCHSTART;
                            started = true;
                        }
                        if (started) {
                            pinchDetector.inProgress = true;
                        } else {
                            pinchDetector.inProgress = false;
                            pinchDetector.scaling = false;
                            pinchDetector.rotating = false;
                            pinchDetector.scrolling = false;
                        }
                    }
                    // Camera updates come only from ACTION_MOVE, once the pinch is in progress and
                    // something changed during this event.
                    if (pinchAction == 2 && pinchDetector.inProgress && changed) {
                        TouchHandler listener = (TouchHandler) pinchDetector.listener;
                        if (!listener.twoFingerDetector.tilting) {
                            listener.state = TouchHandler.State.PINCH;
                            float scale;
                            if (pinchDetector.scaling) {
                                float previousSpan = pinchDetector.previousSpan;
                                if (previousSpan > 0.0F) {
                                    scale = pinchDetector.currentSpan / previousSpan;
                                } else {
                                    scale = 1.0F;
                                }
                            } else {
                                scale = 1.0F;
                            }
                            // zoomBy is the base-2 logarithm of the span ratio. A span going from
                            // 200 to 400 gives scale 2 and zoomBy 1; from 200 to 100 it gives -1;
                            // with no scaling it gives 0.
                            float zoomBy = (float) (Math.log(scale) / Math.log(2.0));
                            float rotateBy;
                            if (pinchDetector.rotating) {
                                rotateBy = pinchDetector.rotationDelta;
                            } else {
                                rotateBy = 0.0F;
                            }
                            // The rotation and zoom steps are sampled with the event time into
                            // flingTracker whether or not the matching gestures are enabled.
                            listener.flingTracker.addSample(pinchDetector.eventTime, rotateBy, zoomBy);
                            CameraUpdateParams params = new CameraUpdateParams();
                            boolean apply;
                            // Each enabled gesture kind adds its part; the scroll offset is the
                            // negated focus step, which is current minus last focus. When none is
                            // enabled, no update is sent.
                            if (listener.naverMap.c_4.scrollGesturesEnabled) {
                                PointF offset = new PointF(-(pinchDetector.scrolling ? pinchDetector.scrollX : 0.0F),
                                        -(pinchDetector.scrolling ? pinchDetector.scrollY : 0.0F));
                                params.scrollTarget = null;
                                params.scrollOffset = offset;
                                apply = true;
                            } else {
                                apply = false;
                            }
                            if (listener.naverMap.c_4.rotateGesturesEnabled) {
                                params.bearing = Double.NaN;
                                params.rotateBy = rotateBy;
                                apply = true;
                            }
                            if (listener.naverMap.c_4.zoomGesturesEnabled) {
                                params.zoomBy(zoomBy);
                                apply = true;
                            }
                            if (apply) {
                                CameraUpdate update = CameraUpdate.withParams(params);
                                update.reason = -1;
                                if (listener.naverMap.c_4.scrollGesturesEnabled) {
                                    // The update pivots on the current focus only when scrolling
                                    // is enabled.
                                    update.pivot = new PointF(pinchDetector.lastFocusX, pinchDetector.lastFocusY);
                                    update.pivotCoord = null;
                                }
                                listener.naverMap.n(update);
                            }
                        }
                    }
                }
                // The non-short-circuit | still passes every event to gestureDetector, and the
                // result on this path is true whatever the detectors return.
                handled = twoFingerHandled | true | touchHandler.gestureDetector.onTouchEvent(event);

                MapTransform transform = touchHandler.naverMap.e_3;
                // gestureInProgress is false after TOUCHEND, DRAGEND or TWOFINGER_TAP, or with no
                // state, and true for any other state. The transform is invalidated on each event.
                TouchHandler.State state = touchHandler.state;
                boolean gestureInProgress;
                if (state != null) {
                    switch (state) {
                        case TOUCHEND:
                        case DRAGEND:
                        case TWOFINGER_TAP:
                            gestureInProgress = false;
                            break;
                        default:
                            gestureInProgress = true;
                            break;
                    }
                } else {
                    gestureInProgress = false;
                }
                transform.gestureInProgress = gestureInProgress;
                transform.invalidate();
            }
            if (handled)
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        KeyHandler keyHandler = this.keyHandler;
        if (keyHandler != null) {
            int actionMasked = event.getActionMasked();
            boolean handled;
            // ACTION_DOWN cancels any pending long-press runnable and posts a new one on the main
            // looper after the system long-press timeout.
            if (actionMasked == 0) {
                KeyHandler.LongPressRunnable pending = keyHandler.longPressRunnable;
                if (pending != null) {
                    // The old runnable is marked cancelled rather than removed, because the
                    // Handler that posted it is not kept.
                    pending.cancelled = true;
                    keyHandler.longPressRunnable = null;
                }
                keyHandler.longPressRunnable = keyHandler.new LongPressRunnable();
                new Handler(Looper.getMainLooper()).postDelayed(keyHandler.longPressRunnable, ViewConfiguration.getLongPressTimeout());
                handled = true;
            } else if (actionMasked == 1) {
                // On ACTION_UP, a zoom-in happens only while a long-press runnable is still
                // recorded. The event is consumed whenever zoom gestures are enabled and is left
                // unhandled otherwise.
                if (keyHandler.controls.zoomGesturesEnabled) {
                    if (keyHandler.longPressRunnable != null) {
                        PointF center = new PointF(keyHandler.naverMap.k() / 2, keyHandler.naverMap.i() / 2);
                        NaverMap map = keyHandler.naverMap;
                        CameraUpdate update = CameraUpdate.zoomIn();
                        update.pivot = center;
                        update.pivotCoord = null;
                        map.n(update);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
            } else if (actionMasked == 2) {
                // Trackball moves scroll by ten times the reported offset in the opposite
                // direction: x 0.5 and y -0.2 give a scroll of -5 and 2.
                keyHandler.naverMap.n(CameraUpdate.scrollBy(new PointF((float) (event.getX() * -10.0), (float) (event.getY() * -10.0))));
                handled = true;
            } else if (actionMasked == 3) {
                KeyHandler.LongPressRunnable pending = keyHandler.longPressRunnable;
                if (pending != null) {
                    pending.cancelled = true;
                    keyHandler.longPressRunnable = null;
                }
                handled = true;
            } else {
                handled = false;
            }
            if (handled)
                return true;
        }
        return super.onTrackballEvent(event);
    }

    public void setFpsLimit(final int fpsLimit) {
        // The field changes immediately, so getFpsLimit reflects the new value even when no
        // renderer exists.
        this.fpsLimit = fpsLimit;
        MapRenderer mapRenderer = this.renderer;
        if (mapRenderer == null)
            return;
        final MapRenderer renderer = mapRenderer;
        // The renderer is updated from a queued event. run reads MapView.this.fpsLimit when it
        // executes, so when several calls are queued, each applies the latest value; the same
        // formula as the constructor applies, for example 25 gives 40.
        mapRenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                MapRenderer mapRenderer = renderer;
                int currentLimit = MapView.this.fpsLimit;
                int fpsLim = currentLimit <= 0 ? 0 : 1000 / currentLimit;
                mapRenderer.d = fpsLim;
            }
        });
    }
}

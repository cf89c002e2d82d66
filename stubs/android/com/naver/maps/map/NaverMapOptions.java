// Stand-in for the map SDK (com.naver.maps, not served by any registry): the options a map view
// starts with. The decompiled map view (app.map.ui.MapView) reads these fields on first start.
package com.naver.maps.map;

import android.graphics.Color;

import com.naver.maps.geometry.LatLngBounds;

import java.util.HashSet;
import java.util.Set;

public class NaverMapOptions {
    /** Camera on first start; null starts at {@link NaverMap#s}. */
    public CameraPosition cameraPosition;
    /** Area the camera target is kept in; null leaves it free. */
    public LatLngBounds bounds;
    /** Zoom and tilt applied after the camera position; NaN keeps the camera position's values. */
    public double zoom = Double.NaN;
    public double tilt = Double.NaN;
    /** Content padding left, top, right, bottom in pixels. */
    public int[] padding = new int[]{0, 0, 0, 0};
    public int mode;
    /** Pick tolerance in pixels; negative means twice the display density. */
    public int pickTolerance = -1;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    public float scrollFriction = 0.088f;
    public float zoomFriction = 0.12375f;
    public float rotateFriction = 0.19333f;
    public boolean compassEnabled = true;
    public boolean scaleBarEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean indoorLevelPickerEnabled = true;
    public boolean locationButtonEnabled;
    public boolean logoEnabled = true;
    public boolean logoClickEnabled = true;
    /** 0 keeps the layout's gravity. */
    public int logoGravity;
    /** Logo margins left, top, right, bottom in pixels; null keeps the layout's. */
    public int[] logoMargin;
    public String style;
    public boolean indoorEnabled;
    public NaverMap.c mapType = NaverMap.c.Basic;
    /** Layer groups switched on at start. */
    public Set<String> layers = new HashSet<>();
    public boolean layerEnabled;
    public boolean mapLayerEnabled = true;
    public float minZoom = 0.0f;
    public float maxZoom = 21.0f;
    public float minTilt = 0.0f;
    public float maxTilt = 60.0f;
    /** Negative derives the value from the display density. */
    public int bearing = -1;
    public int backgroundColor = Color.rgb(0xF8, 0xF8, 0xF8);
    public int mapTypeIndex;
    /** Renders through a TextureView instead of a GLSurfaceView. */
    public boolean useTextureView;
    /** Frames per second limit; 0 or less means no limit. */
    public int fpsLimit;
    public String clientId;
    public boolean zOrderMediaOverlay;
    public boolean preserveEGLContextOnPause;
}

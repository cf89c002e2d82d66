// Stand-in for the map SDK (com.naver.maps, not served by any registry): the owner a map surface view saves the map
// state through when it leaves the window.
package app.map.ui;

import app.mapview.MapSurfaceView;

public final class MapDelegate implements MapSurfaceView.StateOwner {
    public final MapView mapView;

    public MapDelegate(MapView mapView) {
        this.mapView = mapView;
    }
}

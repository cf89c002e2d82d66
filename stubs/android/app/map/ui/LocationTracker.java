// Stand-in for the map SDK (com.naver.maps, not served by any registry): the location tracking state of a map.
package app.map.ui;

import com.naver.maps.map.NaverMap;

public final class LocationTracker {
    public final NaverMap naverMap;
    public final CompassSource compassSource = new CompassSource();
    public CompassListener compassListener;
    public LocationTrackingMode trackingMode = LocationTrackingMode.None;

    public LocationTracker(NaverMap naverMap) {
        this.naverMap = naverMap;
    }
}

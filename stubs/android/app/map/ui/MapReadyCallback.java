// Stand-in for the map SDK (com.naver.maps, not served by any registry): told once the map view has built its map.
package app.map.ui;

import com.naver.maps.map.NaverMap;

public interface MapReadyCallback {
    void onMapReady(NaverMap map);
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): generic motion (mouse wheel) handling of a map view.
package app.map.ui;

import com.naver.maps.map.NaverMap;

public final class GestureHandler {
    public final NaverMap naverMap;

    public GestureHandler(NaverMap naverMap) {
        this.naverMap = naverMap;
    }
}

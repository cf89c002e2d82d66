// Stand-in for the map SDK (com.naver.maps, not served by any registry): the map style. There are no style files to load;
// the names are kept so they can be saved and restored.
package app.map.ui;

import com.naver.maps.map.NaverMap;

public final class StyleController {
    public final NaverMap naverMap;
    public String style;
    public String styleJson;

    public StyleController(NaverMap naverMap) {
        this.naverMap = naverMap;
    }
}

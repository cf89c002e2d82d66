// Stand-in for the map SDK (com.naver.maps, not served by any registry): base of the map's control views. A control shows
// while it is attached to a map and hides when detached.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.maps.map.NaverMap;

public class MapWidget extends FrameLayout {
    private NaverMap map;

    public MapWidget(Context context) {
        super(context);
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
        setVisibility(map != null ? VISIBLE : GONE);
    }
}

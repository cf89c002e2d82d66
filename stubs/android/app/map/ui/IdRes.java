// Stand-in for the map SDK (com.naver.maps, not served by any registry): view ids the map view looks up.
package app.map.ui;

import kr.co.talvatix.tada.R;

public final class IdRes {
    public static final int navermap_map_controls = R.id.navermap_map_controls;
}

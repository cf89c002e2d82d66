// Stand-in for the map SDK (com.naver.maps, not served by any registry): layout ids the map view inflates.
package app.map.ui;

import kr.co.talvatix.tada.R;

public final class LayoutRes {
    public static final int navermap_map_view = R.layout.navermap_map_view;
}

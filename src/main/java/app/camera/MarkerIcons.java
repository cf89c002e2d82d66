package app.camera;

import com.naver.maps.map.overlay.OverlayImage;

import kr.co.talvatix.tada.R;

/**
 * 지도 상에 사용하는 마커가 필요로 하는 다양한 OverlayImage를 제공하는 유틸리티 클래스입니다.
 */
public class MarkerIcons {
    public static final OverlayImage GREEN_MARKER;

    static {
        // OverlayImage.fromResource is called for every colour when the class initialises, but only the
        // green result is kept in a field.
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_blue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_gray);
        GREEN_MARKER = OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_green);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_lightblue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_pink);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_red);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_yellow);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_black);
    }
}

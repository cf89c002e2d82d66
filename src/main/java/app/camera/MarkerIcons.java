package app.camera;

import com.naver.maps.map.overlay.OverlayImage;

import app.map.ui.r;

/**
 * 지도 상에 사용하는 마커가 필요로 하는 다양한 OverlayImage를 제공하는 유틸리티 클래스입니다.
 */
public class MarkerIcons {
    public static final OverlayImage GREEN_MARKER;

    static {
        // OverlayImage.a is called for every colour when the class initialises, but only the green
        // result is kept in a field.
        OverlayImage.a(r.navermap_default_marker_icon_blue);
        OverlayImage.a(r.navermap_default_marker_icon_gray);
        GREEN_MARKER = OverlayImage.a(r.navermap_default_marker_icon_green);
        OverlayImage.a(r.navermap_default_marker_icon_lightblue);
        OverlayImage.a(r.navermap_default_marker_icon_pink);
        OverlayImage.a(r.navermap_default_marker_icon_red);
        OverlayImage.a(r.navermap_default_marker_icon_yellow);
        OverlayImage.a(r.navermap_default_marker_icon_black);
    }
}

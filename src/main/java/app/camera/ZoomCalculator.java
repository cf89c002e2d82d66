package app.camera;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.NaverMap;

import kotlin.ranges.RangesKt;

/**
 * 줌 레벨 값을 계산하는 유틸리티 클래스입니다.
 */
public class ZoomCalculator {
    public static final double LOG2 = Math.log(2.0);

    /**
     * 주어진 {@link LatLngBounds}가 화면에 최대한 꽉 찰 수 있도록 하는 줌 레벨을 구해 반환합니다.
     *
     * @param map             줌 레벨을 구할 지도
     * @param bounds          대상 LatLngBounds
     * @param paddingLeft     지도 왼쪽에 설정할 여백 (단위: 픽셀)
     * @param paddingTop      지도 위쪽에 설정할 여백 (단위: 픽셀)
     * @param paddingRight    지도 오른쪽에 설정할 여백 (단위: 픽셀)
     * @param paddingBottom   지도 아래쪽에 설정할 여백 (단위: 픽셀)
     * @return 계산된 줌 레벨
     */
    public static double computeZoom(NaverMap map, LatLngBounds bounds,
                                     int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        double originalZoom = map.h().zoom;

        LatLng[] corners = new LatLng[]{
                bounds.southWest,
                new LatLng(bounds.northEast.latitude, bounds.southWest.longitude),
                bounds.northEast,
                new LatLng(bounds.southWest.latitude, bounds.northEast.longitude)
        };

        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;

        for (LatLng corner : corners) {
            PointF pointF = map.getProjection().toScreenLocation(corner, originalZoom);
            minX = (pointF.x < minX) ? pointF.x : minX;
            minY = (pointF.y < minY) ? pointF.y : minY;
            maxX = (pointF.x > maxX) ? pointF.x : maxX;
            maxY = (pointF.y > maxY) ? pointF.y : maxY;
        }

        // Indices 0 and 2 of map.e_3.padding are taken from the width, and 1 and 3 from the height,
        // along with the caller's padding.
        double deltaX = (map.k() - map.e_3.padding[0] - map.e_3.padding[2] - paddingLeft - paddingRight) / (double)(maxX - minX);
        double deltaY = (map.i() - map.e_3.padding[1] - map.e_3.padding[3] - paddingTop - paddingBottom) / (double)(maxY - minY);
        // The log base 2 of the tighter axis ratio is added to the zoom. For example, 1000 px
        // available over a 250 px span gives ratio 4, so zoom rises by 2. The smaller ratio makes
        // both axes fit. A zero span on one axis makes its ratio infinite, and the other axis then
        // decides.
        double zoom = Math.log(Math.min(deltaX, deltaY)) / LOG2 + originalZoom;

        // 계산된 줌 레벨을 지도의 최소/최대 줌 레벨 범위로 제한합니다.
        double minZoom = map.getMinZoom();
        double maxZoom = map.getMaxZoom();
        return RangesKt.coerceIn(zoom, minZoom, maxZoom);
    }
}

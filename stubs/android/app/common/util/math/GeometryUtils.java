// Stand-in for the map SDK (com.naver.maps, not served by any registry): plane geometry the map's gesture handling uses.
package app.common.util.math;

public final class GeometryUtils {
    /**
     * Angle in degrees from the line (x0,y0)-(x1,y1) to the line (x2,y2)-(x3,y3), counter-clockwise
     * on screen positive; the result lies in (-360, 360).
     */
    public static float angleBetweenLines(float x0, float y0, float x1, float y1,
                                          float x2, float y2, float x3, float y3) {
        double first = Math.atan2(y1 - y0, x1 - x0);
        double second = Math.atan2(y3 - y2, x3 - x2);
        return (float) Math.toDegrees(second - first);
    }
}

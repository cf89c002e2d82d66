// Stand-in for the map SDK (com.naver.maps, not served by any registry): keeps the latest pinch samples (time, rotation
// and zoom step) of a touch handler.
package app.map.ui;

public final class FlingTracker {
    public long lastTime;
    public float lastRotate;
    public float lastZoom;

    public void addSample(long time, float rotate, float zoom) {
        lastTime = time;
        lastRotate = rotate;
        lastZoom = zoom;
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): takes the pinch samples (time, rotation and
// zoom step) of a touch handler. No fling follows a pinch here, so nothing is kept.
package app.map.ui;

public final class FlingTracker {
    public void addSample(long time, float rotate, float zoom) {
    }
}

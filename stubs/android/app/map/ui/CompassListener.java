// Stand-in for the map SDK (com.naver.maps, not served by any registry): turns the location overlay with the compass heading.
package app.map.ui;

public final class CompassListener {
    public final LocationTracker tracker;

    public CompassListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    public void onHeadingChanged(float heading) {
        if (tracker.trackingMode != LocationTrackingMode.None) {
            tracker.naverMap.getLocationOverlay().setBearing(heading);
        }
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): the compass listener the map view registers;
// CompassSource reads no sensor, so there is no heading to turn the location overlay with.
package app.map.ui;

public final class CompassListener {
    public CompassListener(LocationTracker tracker) {
    }
}

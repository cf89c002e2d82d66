// Stand-in for the map SDK (com.naver.maps, not served by any registry): the compass the location overlay turns with. No
// sensor is read (a device is not rebuilt), so no heading reaches a listener.
package app.map.ui;

public final class CompassSource {
    public void addListener(CompassListener listener) {
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): hands compass headings to its listeners. No
// sensor is read (a device is not rebuilt); a heading reaches the listeners through onHeading.
package app.map.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CompassSource {
    private final List<CompassListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(CompassListener listener) {
        listeners.add(listener);
    }

    /** A heading in degrees clockwise from north. */
    public void onHeading(float heading) {
        for (CompassListener listener : listeners) {
            listener.onHeadingChanged(heading);
        }
    }
}

/*
 * Comparator over map Markers that orders them in descending order, by latitude for index 0 and by
 * longitude for index 1.
 */
package unnamed;

import com.naver.maps.map.overlay.Marker;

import java.util.Comparator;

public final class MarkerCoordinateComparator<T> implements Comparator<T> {
    public final int index;

    @Override
    public final int compare(T a, T b) {
        switch (this.index) {
            case 0:
                // The arguments are swapped. With a at 37.5 and b at 37.4, compare returns -1, so
                // a sorts first.
                return Double.compare(((Marker) b).getPosition().latitude, ((Marker) a).getPosition().latitude);
            case 1:
                return Double.compare(((Marker) b).getPosition().longitude, ((Marker) a).getPosition().longitude);
            default:
                throw null;
        }
    }

    public MarkerCoordinateComparator(int i) {
        this.index = i;
    }
}

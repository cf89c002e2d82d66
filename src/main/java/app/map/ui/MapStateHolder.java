/*
 * Holds a NaverMap's state mode, starting at None, along with a camera listener slot, a listener
 * list and a default handler.
 */
package app.map.ui;

import com.naver.maps.map.NaverMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapStateHolder {

    public final NaverMap map;
    public final List<NaverMap.g> listeners = new CopyOnWriteArrayList<>();
    /**
     * An empty subclass, so every method keeps StateHandler's own behaviour.
     */
    public final StateHandler defaultHandler = new StateHandler() {
    };

    public StateMode mode = StateMode.None;
    public NaverMap.OnCameraChangeListener cameraChangeListener;

    public MapStateHolder(NaverMap map) {
        this.map = map;
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): handler of a map state (see MapStateHolder).
package app.map.ui;

public interface StateHandler {
}

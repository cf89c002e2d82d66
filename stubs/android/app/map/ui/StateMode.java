// Stand-in for the map SDK (com.naver.maps, not served by any registry): the state mode of MapStateHolder.
package app.map.ui;

public enum StateMode {
    None
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): an indoor level.
package com.naver.maps.map.indoor;

public final class IndoorLevel {
    /** The level itself. */
    public final IndoorView b;
    /** Levels of other zones connected to this one. */
    public final IndoorView[] c;

    public IndoorLevel(IndoorView view, IndoorView[] connected) {
        this.b = view;
        this.c = connected;
    }
}

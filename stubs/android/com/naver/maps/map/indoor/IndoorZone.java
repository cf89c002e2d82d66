// Stand-in for the map SDK (com.naver.maps, not served by any registry): an indoor zone (a building).
package com.naver.maps.map.indoor;

public final class IndoorZone {
    /** Zone id. */
    public final String a;
    /** Index of the level shown first. */
    public final int b;
    /** Levels. */
    public final IndoorLevel[] c;

    public IndoorZone(String id, int defaultLevel, IndoorLevel[] levels) {
        this.a = id;
        this.b = defaultLevel;
        this.c = levels;
    }
}

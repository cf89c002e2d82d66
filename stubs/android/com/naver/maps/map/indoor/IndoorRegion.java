// Stand-in for the map SDK (com.naver.maps, not served by any registry): the indoor zones in view.
package com.naver.maps.map.indoor;

public final class IndoorRegion {
    /** Zones. */
    public final IndoorZone[] a;

    public IndoorRegion(IndoorZone[] zones) {
        this.a = zones;
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): one level of one indoor zone.
package com.naver.maps.map.indoor;

public final class IndoorView {
    public final String zoneId;
    public final String levelId;

    public IndoorView(String zoneId, String levelId) {
        this.zoneId = zoneId;
        this.levelId = levelId;
    }
}

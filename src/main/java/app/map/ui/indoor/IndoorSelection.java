/*
 * Names one indoor level by position: a region plus zone and level indexes, resolved on demand by
 * getLevel.
 */
package app.map.ui.indoor;

import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;

public final class IndoorSelection {

    public final IndoorRegion region;

    public final int zoneIndex;

    public final int levelIndex;

    /**
     * Indexes the arrays on each call, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException here, not at construction.
     */
    public IndoorLevel getLevel() {
        return region.a[zoneIndex].c[levelIndex];
    }

    public IndoorSelection(IndoorRegion region, int zoneIndex, int levelIndex) {
        this.region = region;
        this.zoneIndex = zoneIndex;
        this.levelIndex = levelIndex;
    }
}

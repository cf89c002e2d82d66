// Stand-in for the map SDK (com.naver.maps, not served by any registry): something drawn over the map. Nothing is drawn;
// the overlay keeps its map, order and click listener.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    /** Told of a click; true consumes it. */
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private OnClickListener onClickListener;
    private int globalZIndex;
    private int zIndex;
    private boolean visible = true;

    public NaverMap getMap() {
        return map;
    }

    /** Shows the overlay on the map, or removes it with null. */
    public void setMap(NaverMap map) {
        this.map = map;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public int getGlobalZIndex() {
        return globalZIndex;
    }

    public void setGlobalZIndex(int globalZIndex) {
        this.globalZIndex = globalZIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

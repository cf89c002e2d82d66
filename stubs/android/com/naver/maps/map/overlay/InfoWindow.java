// Stand-in for the map SDK (com.naver.maps, not served by any registry): a window opened above a marker, showing the view
// its adapter gives.
package com.naver.maps.map.overlay;

import android.graphics.PointF;
import android.view.View;

public final class InfoWindow extends Overlay {
    /** Gives the view an info window shows. */
    public abstract static class Adapter {
        public abstract View getView(InfoWindow infoWindow);

        /** The window's image, made from its view. */
        public OverlayImage getImage(InfoWindow infoWindow) {
            return OverlayImage.fromView(getView(infoWindow));
        }
    }

    private Adapter adapter;
    /** Window point on the marker's top, as fractions of its width and height: bottom middle. */
    private PointF anchor = new PointF(0.5f, 1.0f);
    private int offsetY;
    private Marker marker;

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    /** Vertical shift in pixels. */
    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** Opens the window on the marker, on the marker's map. */
    public void open(Marker marker) {
        if (this.marker != null && this.marker != marker) {
            this.marker.infoWindow = null;
        }
        this.marker = marker;
        marker.infoWindow = this;
        setMap(marker.getMap());
    }

    public void close() {
        if (marker != null) {
            marker.infoWindow = null;
            marker = null;
        }
        setMap(null);
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): a marker at a coordinate.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private OverlayImage icon;
    /** Icon point on the position, as fractions of its width and height: bottom middle. */
    private PointF anchor = new PointF(0.5f, 1.0f);
    private float angle;
    private boolean hideCollidedSymbols;
    InfoWindow infoWindow;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    /** Icon rotation in degrees clockwise. */
    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public boolean isHideCollidedSymbols() {
        return hideCollidedSymbols;
    }

    public void setHideCollidedSymbols(boolean hide) {
        this.hideCollidedSymbols = hide;
    }

    /** The info window open on this marker, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** Removing the marker from its map closes its info window. */
    @Override
    public void setMap(com.naver.maps.map.NaverMap map) {
        super.setMap(map);
        if (map == null && infoWindow != null) {
            infoWindow.close();
        }
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): the marker of the device location.
package com.naver.maps.map.overlay;

import android.graphics.Color;
import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class LocationOverlay extends Overlay {
    private LatLng position = new LatLng(0.0, 0.0);
    private float bearing;
    private OverlayImage icon;
    /** Icon point on the position, as fractions of its width and height: the middle. */
    private PointF anchor = new PointF(0.5f, 0.5f);
    private int circleColor = Color.argb(0x0A, 0x16, 0x67, 0xFF);

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Degrees clockwise from north. */
    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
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

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): the marker of the device location.
package com.naver.maps.map.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public final class LocationOverlay extends Overlay {
    private LatLng position = new LatLng(0.0, 0.0);
    private float bearing;
    /** The SDK's default until the app sets one; here a plain blue dot. */
    private OverlayImage icon = OverlayImage.fromBitmap(dot(Color.rgb(0x16, 0x67, 0xFF), 18));
    /** Icon point on the position, as fractions of its width and height: the middle. */
    private PointF anchor = new PointF(0.5f, 0.5f);
    private int circleColor = Color.argb(0x0A, 0x16, 0x67, 0xFF);

    /** A filled circle of the colour, dp across. */
    private static Bitmap dot(int color, int dp) {
        int size = Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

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

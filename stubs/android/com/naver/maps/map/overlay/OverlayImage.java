// Stand-in for the map SDK (com.naver.maps, not served by any registry): the bitmap of a marker or an info window, from a
// drawable resource, a bitmap or a view; its size is measured for real.
package com.naver.maps.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;


public final class OverlayImage {
    private final int resourceId;
    private final Bitmap bitmap;
    private final View view;

    private OverlayImage(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId, null, null);
    }

    public static OverlayImage fromBitmap(Bitmap bitmap) {
        return new OverlayImage(0, bitmap, null);
    }

    public static OverlayImage fromView(View view) {
        return new OverlayImage(0, null, view);
    }

    /** The image as a bitmap; null when it cannot be made. */
    public Bitmap getBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        if (view != null) {
            measure(view);
            int width = Math.max(1, view.getMeasuredWidth());
            int height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(result));
            return result;
        }
        Drawable drawable = context.getDrawable(resourceId);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(result));
        return result;
    }

    /** Width in pixels. */
    public int getIntrinsicWidth(Context context) {
        if (bitmap != null) return bitmap.getWidth();
        if (view != null) {
            measure(view);
            return view.getMeasuredWidth();
        }
        Drawable drawable = context.getDrawable(resourceId);
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    /** Height in pixels. */
    public int getIntrinsicHeight(Context context) {
        if (bitmap != null) return bitmap.getHeight();
        if (view != null) {
            measure(view);
            return view.getMeasuredHeight();
        }
        Drawable drawable = context.getDrawable(resourceId);
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    private static void measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayImage)) return false;
        OverlayImage other = (OverlayImage) o;
        return resourceId == other.resourceId && bitmap == other.bitmap && view == other.view;
    }

    @Override
    public int hashCode() {
        return resourceId * 31 + System.identityHashCode(bitmap) + System.identityHashCode(view);
    }
}

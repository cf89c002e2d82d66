/*
 * Converts overlay images to bitmaps for native code, which keeps a peer created in the
 * constructor and destroyed on finalization. loadOverlayImages returns an array matching params
 * index by index, with null wherever an image cannot be used.
 */
package com.naver.maps.map.internal;

import android.content.Context;
import android.graphics.Bitmap;

import com.naver.maps.map.overlay.OverlayImage;

import app.map.ui.log.Logger;
import app.map.ui.network.NativeAccess;

public final class OverlayImageLoader {
    public final Context appContext;

    // Pointer to the native peer, set and read by native code.
    @NativeAccess
    public long handle;

    public OverlayImageLoader(Context context) {
        // Stores the application context so a long-lived loader holds no reference to a
        // shorter-lived context passed in.
        appContext = context.getApplicationContext();
        nativeCreate(this);
    }

    private native void nativeCreate(OverlayImageLoader thisObject);

    private native void nativeDestroy();

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        try {
            nativeDestroy();
        } finally {
            super.finalize();
        }
    }

    @NativeAccess
    public Bitmap[] loadOverlayImages(OverlayImage[] params) {
        Bitmap[] res = new Bitmap[params.length];

        for (int i = 0; i < params.length; i++) {
            Bitmap bitmap = params[i].getBitmap(appContext);
            if (bitmap == null) {
                Logger.log("Cannot decode bitmap");
            } else if (bitmap.isRecycled()) {
                Logger.log("Bitmap is recycled");
                // A recycled bitmap has no pixel data, so its slot gets null, just like a failed
                // decode.
                bitmap = null;
            } else {
                Bitmap newBitmap = bitmap;
                Bitmap.Config config = newBitmap.getConfig();
                // Any other format is turned into an immutable ARGB_8888 copy; if copying fails,
                // the slot ends up null.
                if (config != Bitmap.Config.ARGB_8888) {
                    newBitmap = newBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    if (newBitmap == null) {
                        Logger.log("Failed to copy a bitmap");
                    }
                }

                bitmap = newBitmap;
            }
            res[i] = bitmap;
        }
        return res;
    }
}

// Stand-in for the map SDK (com.naver.maps, not served by any registry): loads the map engine's native library. The
// stand-in engine is Java (com.naver.maps.map.NativeMapView); no native library comes with it.
package app.lib.loader;

import android.content.Context;

public final class SharedLibraryLoader {
    /** Told when a load has finished or failed. */
    public interface LoadListener {
        void success();

        void failure(Throwable t);
    }

    public void loadLibrary(Context context, String library, String version, LoadListener listener) {
        try {
            System.loadLibrary(library);
        } catch (Throwable t) {
            if (listener == null) {
                throw t;
            }
            listener.failure(t);
            return;
        }
        if (listener != null) {
            listener.success();
        }
    }
}

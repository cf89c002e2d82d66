/*
 * Loads the "navermap" native library at most once per process. It goes through
 * SharedLibraryLoader when an application context has been set and through System.loadLibrary
 * otherwise, so setAppContext must run before the first load to take effect.
 */
package app.map.ui.network;

import android.content.Context;

import app.lib.loader.SharedLibraryLoader;

public class NativeLibraryLoader {

    public static volatile Context appContext;

    public static volatile boolean loaded;

    public static void setAppContext(Context context) {
        if (appContext != null) {
            return;
        }
        synchronized (NativeLibraryLoader.class) {
            if (appContext == null) {
                // Stores the application context rather than the caller's; only the first call has
                // any effect.
                appContext = context.getApplicationContext();
            }
        }
    }

    public static void loadNativeLibrary() {
        if (loaded) {
            return;
        }
        Context context;
        synchronized (NativeLibraryLoader.class) {
            if (loaded) {
                return;
            }
            // Set before loading, so a second caller returns at once even while the first is still
            // loading, and a load that throws is not tried again.
            loaded = true;
            context = appContext;
        }
        if (context == null) {
            System.loadLibrary("navermap");
        } else {
            new SharedLibraryLoader().loadLibrary(context, "navermap", null, null);
        }
    }
}

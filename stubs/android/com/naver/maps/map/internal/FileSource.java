// Stand-in for the map SDK (com.naver.maps, not served by any registry): the tile and resource cache. No tiles are
// fetched; the cache only counts the views that use it.
package com.naver.maps.map.internal;

import android.content.Context;

public final class FileSource {
    private static FileSource instance;

    public final Context context;
    private int activeViews;

    private FileSource(Context context) {
        this.context = context;
    }

    /** The one cache of the application. */
    public static synchronized FileSource a(Context context) {
        if (instance == null) {
            instance = new FileSource(context.getApplicationContext());
        }
        return instance;
    }

    /** A view starts using the cache. */
    public synchronized void b() {
        activeViews++;
    }

    /** A view stops using the cache. */
    public synchronized void c() {
        if (activeViews > 0) {
            activeViews--;
        }
    }
}

/*
 * Forwards network connectivity changes to a native peer: onConnectivityChanged hands the flag to
 * native code unchanged, and finalization destroys the peer. The static block loads the native
 * library before any native method can be called.
 */
package com.naver.maps.map.internal;

import app.map.ui.network.ConnectivityListener;
import app.map.ui.network.NativeAccess;
import app.map.ui.network.NativeLibraryLoader;

public final class NativeConnectivityListener implements ConnectivityListener {

    // Pointer to the native peer, set and read by native code.
    @NativeAccess
    public long handle;

    @Override
    public void onConnectivityChanged(boolean connected) {
        nativeOnConnectivityStateChanged(connected);
    }

    private native void nativeOnConnectivityStateChanged(boolean nativeOnline);

    private native void nativeCreate();

    private native void nativeDestroy();

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Lets native code wrap a peer it already owns; the no-argument constructor below instead asks
     * native code to create one.
     */
    @NativeAccess
    public NativeConnectivityListener(long handle) {
        this.handle = handle;
    }

    public NativeConnectivityListener() {
        nativeCreate();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        try {
            nativeDestroy();
        } finally {
            super.finalize();
        }
    }
}

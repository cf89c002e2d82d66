// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: the executors of the auth client.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzf {
    private static final zzf INSTANCE = new zzf();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static zzf zza() {
        return INSTANCE;
    }

    /** The executor for work of the given priority. */
    public ExecutorService zza(int priority) {
        return executor;
    }
}

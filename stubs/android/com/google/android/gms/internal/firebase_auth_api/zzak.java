// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: string checks.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzak {
    /** True for null or empty. */
    public static boolean zzb(String value) {
        return value == null || value.isEmpty();
    }
}

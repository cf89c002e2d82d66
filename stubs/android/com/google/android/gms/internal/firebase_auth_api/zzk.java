// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: executor priorities.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzk {
    /** Priority of the client-building work. */
    public static final int zzb = 1;
}

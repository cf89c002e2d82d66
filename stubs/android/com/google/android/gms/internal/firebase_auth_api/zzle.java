// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request for the current user.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzle {
    private final String idToken;

    public zzle(String idToken) {
        this.idToken = idToken;
    }

    public String zza() {
        return idToken;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a token response.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzor {
    private final String idToken;
    private final String refreshToken;

    public zzor(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String zza() {
        return idToken;
    }

    public String zzb() {
        return refreshToken;
    }
}

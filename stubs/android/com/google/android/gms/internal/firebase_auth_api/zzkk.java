// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request for an access token from a refresh token.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzkk {
    private final String refreshToken;

    public zzkk(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String zza() {
        return refreshToken;
    }
}

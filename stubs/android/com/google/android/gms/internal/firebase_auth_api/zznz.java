// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an e-mail link sign-in response.
package com.google.android.gms.internal.firebase_auth_api;

public final class zznz {
    private final String idToken;
    private final String refreshToken;
    private final long expiresIn;

    public zznz(String idToken, String refreshToken, long expiresIn) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    public String zzb() {
        return idToken;
    }

    public String zza() {
        return refreshToken;
    }

    public long zzc() {
        return expiresIn;
    }
}

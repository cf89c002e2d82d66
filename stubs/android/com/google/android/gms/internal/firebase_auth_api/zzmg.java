// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a token refresh result.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmg {
    private final String idToken;
    private final String refreshToken;
    private final auth.ProviderCredential credential;

    public zzmg(String idToken, String refreshToken, auth.ProviderCredential credential) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.credential = credential;
    }

    public String zza() {
        return idToken;
    }

    public String zzb() {
        return refreshToken;
    }

    public auth.ProviderCredential zzc() {
        return credential;
    }
}

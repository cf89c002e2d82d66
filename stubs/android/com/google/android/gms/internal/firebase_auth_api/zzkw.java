// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a verification e-mail request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzkw {
    private final String idToken;
    private final auth.ReviewInteractor settings;

    public zzkw(String idToken, auth.ReviewInteractor settings) {
        this.idToken = idToken;
        this.settings = settings;
    }

    public String zza() {
        return idToken;
    }

    public auth.ReviewInteractor zzb() {
        return settings;
    }
}

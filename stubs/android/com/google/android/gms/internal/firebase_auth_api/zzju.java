// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a password-reset e-mail request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzju {
    private final String idToken;
    private final String email;

    public zzju(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String zza() {
        return idToken;
    }

    public String zzb() {
        return email;
    }
}

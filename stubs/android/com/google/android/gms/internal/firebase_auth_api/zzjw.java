// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a create-user-with-password request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzjw {
    private final String idToken;
    private final String password;

    public zzjw(String idToken, String password) {
        this.idToken = idToken;
        this.password = password;
    }

    public String zza() {
        return idToken;
    }

    public String zzb() {
        return password;
    }
}

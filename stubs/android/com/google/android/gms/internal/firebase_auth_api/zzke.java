// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an account-deletion request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzke {
    private final String idToken;

    public zzke(String idToken) {
        this.idToken = idToken;
    }

    public String zza() {
        return idToken;
    }
}

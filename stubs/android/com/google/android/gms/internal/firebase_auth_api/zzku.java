// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request for the account of an id token.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzku {
    private final String idToken;

    public zzku(String idToken) {
        this.idToken = idToken;
    }

    public String zza() {
        return idToken;
    }
}

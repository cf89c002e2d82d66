// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request carrying an access token.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmy {
    private final String accessToken;

    public zzmy(String accessToken) {
        this.accessToken = accessToken;
    }

    public String zza() {
        return accessToken;
    }
}

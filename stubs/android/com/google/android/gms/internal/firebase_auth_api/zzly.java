// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an action applied to a user.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzly {
    private final String code;
    private final String idToken;

    public zzly(String code, String idToken) {
        this.code = code;
        this.idToken = idToken;
    }

    public String zza() {
        return code;
    }

    public String zzb() {
        return idToken;
    }
}

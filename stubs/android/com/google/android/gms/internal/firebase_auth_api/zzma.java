// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a profile update request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzma {
    private final auth.UserProfile profile;
    private final String idToken;

    public zzma(auth.UserProfile profile, String idToken) {
        this.profile = profile;
        this.idToken = idToken;
    }

    public auth.UserProfile zza() {
        return profile;
    }

    public String zzb() {
        return idToken;
    }
}

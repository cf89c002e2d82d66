// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: the profile a sign-in provider holds for a user.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzno {
    private final String providerId;
    private final String uid;

    public zzno(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String zza() {
        return providerId;
    }

    public String zzb() {
        return uid;
    }
}

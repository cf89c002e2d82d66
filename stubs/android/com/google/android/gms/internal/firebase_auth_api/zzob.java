// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a verification-code response.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzob {
    private final String sessionInfo;

    public zzob(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String zza() {
        return sessionInfo;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an e-mail link sign-in body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmq {
    private final auth.ActionCodeSettings settings;
    private final String tenantId;

    public zzmq(auth.ActionCodeSettings settings, String tenantId) {
        this.settings = settings;
        this.tenantId = tenantId;
    }

    public auth.ActionCodeSettings zza() {
        return settings;
    }

    public String zzb() {
        return tenantId;
    }
}

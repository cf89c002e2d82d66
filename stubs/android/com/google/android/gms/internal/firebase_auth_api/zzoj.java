// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a custom-token verification body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoj {
    private final String token;
    private final String tenantId;

    public zzoj(String token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }

    public String zza() {
        return token;
    }

    public String zzb() {
        return tenantId;
    }
}

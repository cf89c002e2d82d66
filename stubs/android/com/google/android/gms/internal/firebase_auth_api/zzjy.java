// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a custom-token sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzjy {
    private final String token;
    private final String tenantId;

    public zzjy(String token, String tenantId) {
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

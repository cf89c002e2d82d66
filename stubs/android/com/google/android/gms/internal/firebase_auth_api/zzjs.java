// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an anonymous sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzjs {
    private final String apiKey;
    private final String tenantId;

    public zzjs(String apiKey, String tenantId) {
        this.apiKey = apiKey;
        this.tenantId = tenantId;
    }

    public String zza() {
        return apiKey;
    }

    public String zzb() {
        return tenantId;
    }
}

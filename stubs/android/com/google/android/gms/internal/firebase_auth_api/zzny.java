// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a user request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzny {
    private String apiKey;
    private String tenantId;

    public void zzh(String apiKey) {
        this.apiKey = apiKey;
    }

    public void zzi(String tenantId) {
        this.tenantId = tenantId;
    }
}

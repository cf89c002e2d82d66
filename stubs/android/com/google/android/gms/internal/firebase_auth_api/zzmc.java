// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a link-with-provider request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmc {
    private final String idToken;
    private final String provider;
    private final String tenantId;

    public zzmc(String idToken, String provider, String tenantId) {
        this.idToken = idToken;
        this.provider = provider;
        this.tenantId = tenantId;
    }

    public String zzc() {
        return idToken;
    }

    public String zza() {
        return provider;
    }

    public String zzb() {
        return tenantId;
    }
}

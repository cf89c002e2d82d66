// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a second-factor sign-in start body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoe {
    private final String idToken;
    private final String tenantId;
    private final String[] values;
    private zzmk appHash;

    private zzoe(String idToken, String tenantId, String... values) {
        this.idToken = idToken;
        this.tenantId = tenantId;
        this.values = values;
    }

    public static zzoe zza(String tenantId, String uid, String phoneNumber, String displayName, String recaptchaToken, String safetyNetToken) {
        return new zzoe(null, tenantId, uid, phoneNumber, displayName, recaptchaToken, safetyNetToken);
    }

    public void zza(zzmk appHash) {
        this.appHash = appHash;
    }

    /** Tenant id. */
    public String zzb() {
        return tenantId;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a second-factor enrolment start body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoc {
    private final String idToken;
    private final String tenantId;
    private final String[] values;
    private zzmk appHash;

    private zzoc(String idToken, String tenantId, String... values) {
        this.idToken = idToken;
        this.tenantId = tenantId;
        this.values = values;
    }

    public static zzoc zza(String idToken, String tenantId, String displayName, String recaptchaToken, String safetyNetToken) {
        return new zzoc(idToken, tenantId, displayName, recaptchaToken, safetyNetToken);
    }

    public void zza(zzmk appHash) {
        this.appHash = appHash;
    }

    /** Tenant id. */
    public String zzb() {
        return tenantId;
    }
}

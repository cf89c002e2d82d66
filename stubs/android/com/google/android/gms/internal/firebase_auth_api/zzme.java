// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a failure that carries a credential.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzme {
    private final com.google.android.gms.common.api.Status status;
    private final auth.ProviderCredential credential;
    private final String email;
    private final String tenantId;

    public zzme(com.google.android.gms.common.api.Status status, auth.ProviderCredential credential, String email, String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }

    public com.google.android.gms.common.api.Status zza() {
        return status;
    }

    public auth.ProviderCredential zzb() {
        return credential;
    }

    public String zzc() {
        return email;
    }

    public String zzd() {
        return tenantId;
    }
}

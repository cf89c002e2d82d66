// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a password verification body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoo {
    private final String email;
    private final String password;
    private final String tenantId;

    public zzoo(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    public String zza() {
        return email;
    }

    public String zzb() {
        return password;
    }

    public String zzc() {
        return tenantId;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an e-mail link sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzka {
    private final String email;
    private final String link;
    private final String tenantId;

    public zzka(String email, String link, String tenantId) {
        this.email = email;
        this.link = link;
        this.tenantId = tenantId;
    }

    public String zza() {
        return email;
    }

    public String zzb() {
        return link;
    }

    public String zzc() {
        return tenantId;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an SMS code request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzla {
    private final zznt codeRequest;

    public zzla(zznt codeRequest) {
        this.codeRequest = codeRequest;
    }

    public zznt zza() {
        return codeRequest;
    }
}

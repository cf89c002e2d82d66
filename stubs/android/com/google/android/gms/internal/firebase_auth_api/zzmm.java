// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a create-auth-URI body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmm {
    private final String identifier;
    private final String continueUri;

    public zzmm(String identifier, String continueUri) {
        this.identifier = identifier;
        this.continueUri = continueUri;
    }

    public String zza() {
        return identifier;
    }

    public String zzb() {
        return continueUri;
    }
}

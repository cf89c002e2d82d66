// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an e-mail sign-in link request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzlm {
    private final auth.EmailCredential credential;
    private final auth.ActionCodeSettings settings;

    public zzlm(auth.EmailCredential credential) {
        this.credential = credential;
        this.settings = null;
    }

    public zzlm(auth.ActionCodeSettings settings) {
        this.credential = null;
        this.settings = settings;
    }

    /** The link settings (null for a credential request). */
    public auth.ActionCodeSettings zza() {
        return settings;
    }
}

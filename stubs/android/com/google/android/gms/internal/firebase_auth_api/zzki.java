// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a phone second-factor sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzki {
    private final auth.PhoneCredential credential;
    private final String session;

    public zzki(auth.PhoneCredential credential, String session) {
        this.credential = credential;
        this.session = session;
    }

    public auth.PhoneCredential zza() {
        return credential;
    }

    public String zzb() {
        return session;
    }
}

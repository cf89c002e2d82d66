// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a phone second-factor enrolment request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzkg {
    private final auth.PhoneCredential credential;
    private final String idToken;
    private final String displayName;

    public zzkg(auth.PhoneCredential credential, String idToken, String displayName) {
        this.credential = credential;
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public auth.PhoneCredential zza() {
        return credential;
    }

    public String zzb() {
        return idToken;
    }

    public String zzc() {
        return displayName;
    }
}

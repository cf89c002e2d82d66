// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a second-factor enrolment finish body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzms {
    private String idToken;
    private final String verificationId;
    private final String smsCode;
    private final String displayName;

    private zzms(String idToken, String verificationId, String smsCode, String displayName) {
        this.idToken = idToken;
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.displayName = displayName;
    }

    public static zzms zza(String idToken, String verificationId, String smsCode, String displayName) {
        return new zzms(idToken, verificationId, smsCode, displayName);
    }

    /** Puts a fresh id token in. */
    public void zza(String idToken) {
        this.idToken = idToken;
    }
}

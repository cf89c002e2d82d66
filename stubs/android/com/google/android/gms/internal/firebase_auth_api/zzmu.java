// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a second-factor sign-in finish body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmu {
    private final String session;
    private final String verificationId;
    private final String smsCode;

    private zzmu(String session, String verificationId, String smsCode) {
        this.session = session;
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public static zzmu zza(String session, String verificationId, String smsCode) {
        return new zzmu(session, verificationId, smsCode);
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a password update with account data.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzkq {
    private final String idToken;
    private final zzoi account;

    public zzkq(String idToken, zzoi account) {
        this.idToken = idToken;
        this.account = account;
    }

    public String zza() {
        return idToken;
    }

    public zzoi zzb() {
        return account;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an account update request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzlg {
    private final zzoi account;

    public zzlg(zzoi account) {
        this.account = account;
    }

    public zzoi zza() {
        return account;
    }
}

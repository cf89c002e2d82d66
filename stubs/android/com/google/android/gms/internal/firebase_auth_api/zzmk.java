// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: the app hash appended to SMS code requests.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzmk {
    private final String appHash;

    public zzmk(String appHash) {
        this.appHash = appHash;
    }

    public String zza() {
        return appHash;
    }
}

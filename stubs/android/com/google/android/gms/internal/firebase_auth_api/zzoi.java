// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: account data to update.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoi {
    private boolean returnSecureToken;

    /** Asks for a fresh token in the reply. */
    public void zzc(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
    }
}

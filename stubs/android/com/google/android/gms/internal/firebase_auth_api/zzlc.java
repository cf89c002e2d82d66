// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request for the sign-in methods of an identifier.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzlc {
    private final String identifier;

    public zzlc(String identifier) {
        this.identifier = identifier;
    }

    public String zza() {
        return identifier;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a sign-in body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoa {
    private final String email;
    private final String password;
    private final String idToken;
    private final String tenantId;

    public zzoa(String idToken) {
        this(null, null, idToken, null);
    }

    public zzoa(String email, String password, String idToken, String tenantId) {
        this.email = email;
        this.password = password;
        this.idToken = idToken;
        this.tenantId = tenantId;
    }
}

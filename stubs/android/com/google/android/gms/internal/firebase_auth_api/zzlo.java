// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a phone sign-in request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzlo {
    private final auth.VehicleSelectorScope credential;
    private final String tenantId;

    public zzlo(auth.VehicleSelectorScope credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    public auth.VehicleSelectorScope zza() {
        return credential;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a credential verification body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzoq {
    private final auth.VehicleSelectorScope credential;

    public zzoq(auth.VehicleSelectorScope credential) {
        this.credential = credential;
    }

    public auth.VehicleSelectorScope zza() {
        return credential;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a reauthentication request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzks {
    private final String idToken;
    private final auth.VehicleSelectorScope credential;

    public zzks(String idToken, auth.VehicleSelectorScope credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    public String zza() {
        return idToken;
    }

    public auth.VehicleSelectorScope zzb() {
        return credential;
    }
}

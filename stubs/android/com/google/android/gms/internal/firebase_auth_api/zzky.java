// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a send-action-code request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzky {
    private final String target;
    private final auth.ReviewInteractor settings;
    private final String extra;

    public zzky(String target, auth.ReviewInteractor settings, String extra) {
        this.target = target;
        this.settings = settings;
        this.extra = extra;
    }

    public String zza() {
        return target;
    }

    public auth.ReviewInteractor zzb() {
        return settings;
    }

    public String zzc() {
        return extra;
    }
}

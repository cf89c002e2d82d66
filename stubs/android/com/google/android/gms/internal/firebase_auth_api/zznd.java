// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a send-action-code body.
package com.google.android.gms.internal.firebase_auth_api;

public final class zznd {
    private final int requestType;
    private String idToken;
    private String target;
    private String extra;
    private auth.ReviewInteractor settings;

    public zznd(int requestType) {
        this.requestType = requestType;
    }

    public static zznd zza(String idToken, String provider, String tenantId) {
        zznd request = new zznd(0);
        request.idToken = idToken;
        request.target = provider;
        request.extra = tenantId;
        return request;
    }

    public void zza(String target) {
        this.target = target;
    }

    public void zza(auth.ReviewInteractor settings) {
        this.settings = settings;
    }

    public void zzb(String idToken) {
        this.idToken = idToken;
    }

    public void zzc(String extra) {
        this.extra = extra;
    }
}

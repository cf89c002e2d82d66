// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a request for an SMS verification code.
package com.google.android.gms.internal.firebase_auth_api;

public final class zznt {
    private final String phoneNumber;
    private final long timeoutSeconds;
    private final boolean forceResend;
    private final String tenantId;
    private final boolean appHashRequested;
    private zzmk appHash;

    public zznt(String phoneNumber, long timeoutSeconds, boolean forceResend, String tenantId, boolean appHashRequested) {
        this.phoneNumber = phoneNumber;
        this.timeoutSeconds = timeoutSeconds;
        this.forceResend = forceResend;
        this.tenantId = tenantId;
        this.appHashRequested = appHashRequested;
    }

    public void zza(zzmk appHash) {
        this.appHash = appHash;
    }

    public String zzb() {
        return phoneNumber;
    }

    public long zzc() {
        return timeoutSeconds;
    }

    public boolean zzd() {
        return forceResend;
    }

    public String zze() {
        return tenantId;
    }

    public boolean zzf() {
        return appHashRequested;
    }
}

// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a phone second-factor enrolment start request.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzlq {
    private final String idToken;
    private final String sessionKey;
    private final String displayName;
    private final long timeoutSeconds;
    private final boolean forceResend;
    private final String recaptchaToken;
    private final String safetyNetToken;
    private final boolean appHashRequested;

    public zzlq(String idToken, String phoneNumber, String displayName, long timeoutSeconds, boolean forceResend,
                String recaptchaToken, String safetyNetToken, boolean appHashRequested) {
        this.idToken = idToken;
        this.sessionKey = phoneNumber;
        this.displayName = displayName;
        this.timeoutSeconds = timeoutSeconds;
        this.forceResend = forceResend;
        this.recaptchaToken = recaptchaToken;
        this.safetyNetToken = safetyNetToken;
        this.appHashRequested = appHashRequested;
    }

    public String zza() {
        return idToken;
    }

    public String zzb() {
        return sessionKey;
    }

    public String zzc() {
        return displayName;
    }

    public long zzd() {
        return timeoutSeconds;
    }

    public boolean zze() {
        return forceResend;
    }

    public String zzf() {
        return safetyNetToken;
    }

    public String zzg() {
        return recaptchaToken;
    }

    public boolean zzh() {
        return appHashRequested;
    }
}

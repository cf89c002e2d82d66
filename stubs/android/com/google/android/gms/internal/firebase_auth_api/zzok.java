// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: a sign-in (verify assertion) reply.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzok {
    public boolean needsConfirmation;
    public boolean credentialConflict;
    public auth.ProviderCredential credential;
    public String email;
    public String tenantId;
    public String errorMessage;
    public String idToken;
    public String refreshToken;
    public Long expiresIn;
    public String rawUserInfo;
    public String providerId;
    public Boolean isNewUser;
    public boolean tokenOnly;

    /** Both accounts already exist (reported with status 17012). */
    public boolean zza() {
        return credentialConflict;
    }

    public String zzb() {
        return refreshToken;
    }

    public String zzc() {
        return email;
    }

    public String zzd() {
        return rawUserInfo;
    }

    public String zze() {
        return providerId;
    }

    public String zzf() {
        return idToken;
    }

    public Long zzg() {
        return expiresIn;
    }

    public Boolean zzh() {
        return isNewUser;
    }

    public String zzi() {
        return errorMessage;
    }

    /** The reply is a failure. */
    public boolean zzj() {
        return needsConfirmation;
    }

    public String zzk() {
        return tenantId;
    }

    public String zzl() {
        return refreshToken;
    }

    public String zzm() {
        return idToken;
    }

    /** Only tokens came back, no account data. */
    public boolean zzn() {
        return tokenOnly;
    }

    public auth.ProviderCredential zzo() {
        return credential;
    }
}

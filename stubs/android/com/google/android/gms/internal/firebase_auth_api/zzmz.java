// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: the account data of a user.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public final class zzmz {
    public long lastSignInTimestamp;
    public long creationTimestamp;
    public boolean emailVerified;
    public String tenantId;
    public List<zzno> providerUserInfo = new ArrayList<>();
    public List<String> mfaInfo = new ArrayList<>();

    public long zzg() {
        return lastSignInTimestamp;
    }

    public long zzh() {
        return creationTimestamp;
    }

    public boolean zzi() {
        return emailVerified;
    }

    public List<zzno> zzj() {
        return providerUserInfo;
    }

    public String zzl() {
        return tenantId;
    }

    public List<String> zzm() {
        return mfaInfo;
    }
}

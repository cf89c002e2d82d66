// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a user's profile at one sign-in provider.
package auth.model;

import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zzno;

public class ProviderUserInfo {
    public final String providerId;
    public final String uid;

    public ProviderUserInfo(zzmz account, String providerId) {
        this.providerId = providerId;
        this.uid = null;
    }

    public ProviderUserInfo(zzno info) {
        this.providerId = info.zza();
        this.uid = info.zzb();
    }
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: told when a user's token or data changed.
package auth.model;

import com.google.android.gms.internal.firebase_auth_api.zzni;

public interface UserUpdateCallback {
    void onUserUpdated(zzni token, AuthUser user);
}

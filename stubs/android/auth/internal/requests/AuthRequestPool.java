// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: sends requests to the sign-in service.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zznd;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.firebase_auth_api.zzoi;
import com.google.android.gms.internal.firebase_auth_api.zzoq;

public interface AuthRequestPool {
    void sendRequest(zzmy request, ResponseCallback callback);

    void sendTokenRequest(zzmv request, ResponseCallback callback);

    void lookupAccount(zzmv request, ResponseCallback callback);

    void createUser(zzns request, ResponseCallback callback);

    void sendActionCode(zznd request, ResponseCallback callback);

    void sendEmailLink(zzny request, ResponseCallback callback);

    void sendUserRequest(zzny request, ResponseCallback callback);

    void signIn(zzoa request, ResponseCallback callback);

    void updateAccount(String idToken, zzoi request, ResponseCallback callback);

    void verifyCredential(String idToken, zzoq request, ResponseCallback callback);
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the caller's end of an auth call.
package auth.internal.requests;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzme;

public interface AuthCallback {
    void onSuccess(Object result);

    void onFailure(Status status);

    void onCodeSent(String verificationId);

    void onFailureWithCredential(zzme failure) throws RemoteException;
}

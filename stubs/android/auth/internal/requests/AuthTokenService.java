// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the remote auth service behind a client.
package auth.internal.requests;

import android.os.RemoteException;

import auth.ActionCodeSettings;
import auth.VehicleSelectorScope;

import com.google.android.gms.internal.firebase_auth_api.zzkk;
import com.google.android.gms.internal.firebase_auth_api.zzko;
import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;

public interface AuthTokenService {
    void getAccessToken(String refreshToken, ResponseCallback callback) throws RemoteException;

    void getAccessTokenRequest(zzkk request, ResponseCallback callback) throws RemoteException;

    void sendSignInLinkToEmail(ActionCodeSettings settings, ResponseCallback callback) throws RemoteException;

    void sendSignInLinkToEmailRequest(zzlm request, ResponseCallback callback) throws RemoteException;

    void signInWithPhoneNumber(VehicleSelectorScope credential, ResponseCallback callback) throws RemoteException;

    void signInWithPhoneNumberRequest(zzlo request, ResponseCallback callback) throws RemoteException;

    void signInWithEmailCredential(String email, String password, String tenantId, ResponseCallback callback) throws RemoteException;

    void signInWithEmailCredentialRequest(zzko request, ResponseCallback callback) throws RemoteException;
}

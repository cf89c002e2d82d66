// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a sign-in with a fresh token.
package auth.internal.requests;

import auth.ProviderCredential;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import shared.util.Utils;

public final class CredentialCallback implements ResponseCallback {
    public final ResponseContext responseContext;
    public final String extraInfo;
    public final String captchaResponse;
    public final Boolean isNewUser;
    public final ProviderCredential signInCredential;
    public final RequestCallback callback;
    public final zzni token;

    public CredentialCallback(ResponseContext responseContext, String extraInfo, String captchaResponse, Boolean isNewUser, ProviderCredential signInCredential, RequestCallback callback, zzni token) {
        this.responseContext = responseContext;
        this.extraInfo = extraInfo;
        this.captchaResponse = captchaResponse;
        this.isNewUser = isNewUser;
        this.signInCredential = signInCredential;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onError(String errorMessage) {
        callback.onFailure(Utils.toStatus(errorMessage));
    }

    @Override
    public void onSuccess(Object response) {
        callback.onSuccess(response);
    }
}

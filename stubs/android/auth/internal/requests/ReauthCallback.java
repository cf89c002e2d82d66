// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a reauthentication.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzoq;
import shared.util.Utils;

public final class ReauthCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final zzoq credentialRequest;
    public final CallbackWrapper callback;

    public ReauthCallback(RequestSender requestSender, zzoq credentialRequest, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.credentialRequest = credentialRequest;
        this.callback = callback;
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

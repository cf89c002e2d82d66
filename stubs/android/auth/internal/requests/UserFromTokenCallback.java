// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: hands the user of an id token on.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzni;
import shared.util.Utils;

public final class UserFromTokenCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final CallbackWrapper callback;
    public final ResponseCallback<zzni> responseCallback;

    public UserFromTokenCallback(RequestSender requestSender, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.callback = callback;
        this.responseCallback = null;
    }

    public UserFromTokenCallback(ResponseCallback<zzni> responseCallback) {
        this.requestSender = null;
        this.callback = null;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onError(String errorMessage) {
        if (responseCallback != null) {
            responseCallback.onError(errorMessage);
        } else {
            callback.onFailure(Utils.toStatus(errorMessage));
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (responseCallback != null) {
            responseCallback.onSuccess((zzni) response);
        } else {
            callback.onSuccess(response);
        }
    }
}

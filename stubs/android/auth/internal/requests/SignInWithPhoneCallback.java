// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a phone sign-in.
package auth.internal.requests;

import shared.util.Utils;

public final class SignInWithPhoneCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final CallbackWrapper callback;

    public SignInWithPhoneCallback(RequestSender requestSender, CallbackWrapper callback) {
        this.requestSender = requestSender;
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

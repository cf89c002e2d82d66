// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a password sign-up.
package auth.internal.requests;

import shared.util.Utils;

public final class CreateUserWithPasswordCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final String password;
    public final CallbackWrapper callback;

    public CreateUserWithPasswordCallback(RequestSender requestSender, String password, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.password = password;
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

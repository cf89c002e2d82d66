// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a password check for a signed-in user.
package auth.internal.requests;

import shared.util.Utils;

public final class VerifyPasswordAndEmailCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final String email;
    public final String password;
    public final CallbackWrapper callback;

    public VerifyPasswordAndEmailCallback(RequestSender requestSender, String email, String password, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.email = email;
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

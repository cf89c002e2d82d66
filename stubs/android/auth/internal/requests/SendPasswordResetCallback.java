// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a password-reset e-mail.
package auth.internal.requests;

import shared.util.Utils;

public final class SendPasswordResetCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final String email;
    public final CallbackWrapper callback;

    public SendPasswordResetCallback(RequestSender requestSender, String email, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.email = email;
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

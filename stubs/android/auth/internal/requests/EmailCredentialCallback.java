// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes an e-mail link request for a signed-in user.
package auth.internal.requests;

import auth.ActionCodeSettings;
import shared.util.Utils;

public final class EmailCredentialCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final ActionCodeSettings settings;
    public final CallbackWrapper callback;

    public EmailCredentialCallback(RequestSender requestSender, ActionCodeSettings settings, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.settings = settings;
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

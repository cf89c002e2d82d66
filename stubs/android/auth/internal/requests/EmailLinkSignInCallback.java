// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes an e-mail link sign-in.
package auth.internal.requests;

import shared.util.Utils;

public final class EmailLinkSignInCallback implements ResponseCallback {
    public final RequestCallback callback;
    public final RequestSender requestSender;

    public EmailLinkSignInCallback(CallbackWrapper callback) {
        this.callback = callback;
        this.requestSender = null;
    }

    public EmailLinkSignInCallback(RequestSender requestSender, RequestCallback callback) {
        this.callback = callback;
        this.requestSender = requestSender;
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

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes an action applied to a user.
package auth.internal.requests;

import shared.util.Utils;

public final class UserTokenActionCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final String code;
    public final CallbackWrapper callback;

    public UserTokenActionCallback(RequestSender requestSender, String code, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.code = code;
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

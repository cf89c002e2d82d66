// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes an account lookup.
package auth.internal.requests;

import shared.util.Utils;

public final class AccountInfoCallback implements ResponseCallback {
    public final CallbackWrapper callback;

    public AccountInfoCallback(CallbackWrapper callback) {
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

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a profile update.
package auth.internal.requests;

import auth.UserProfile;
import shared.util.Utils;

public final class UpdateUserProfileCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final UserProfile profile;
    public final CallbackWrapper callback;

    public UpdateUserProfileCallback(RequestSender requestSender, UserProfile profile, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.profile = profile;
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

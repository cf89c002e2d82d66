// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a second-factor enrolment.
package auth.internal.requests;

import shared.util.Utils;

public final class RequestCallbackFinal implements ResponseCallback {
    public final MfaEnrollCallback enrollCallback;

    public RequestCallbackFinal(MfaEnrollCallback enrollCallback) {
        this.enrollCallback = enrollCallback;
    }

    @Override
    public void onError(String errorMessage) {
        enrollCallback.callback.onFailure(Utils.toStatus(errorMessage));
    }

    @Override
    public void onSuccess(Object response) {
        enrollCallback.callback.onSuccess(response);
    }
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a password update with account data.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzoi;
import shared.util.Utils;

public final class UpdatePasswordWithCredentialCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final zzoi accountRequest;
    public final CallbackWrapper callback;

    public UpdatePasswordWithCredentialCallback(RequestSender requestSender, zzoi accountRequest, CallbackWrapper callback) {
        this.requestSender = requestSender;
        this.accountRequest = accountRequest;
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

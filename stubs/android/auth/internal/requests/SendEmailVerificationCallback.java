// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes a verification e-mail.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import shared.util.Utils;

public final class SendEmailVerificationCallback implements ResponseCallback {
    public final RequestSender requestSender;
    public final ResponseContext responseContext;
    public final RequestCallback callback;
    public final zzni token;
    public final zzny request;

    public SendEmailVerificationCallback(RequestSender requestSender, ResponseContext responseContext, RequestCallback callback, zzni token, zzny request) {
        this.requestSender = requestSender;
        this.responseContext = responseContext;
        this.callback = callback;
        this.token = token;
        this.request = request;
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

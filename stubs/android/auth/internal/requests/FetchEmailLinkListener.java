// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: finishes an e-mail link request.
package auth.internal.requests;

import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import shared.util.Utils;

public final class FetchEmailLinkListener implements ResponseCallback {
    public final RequestSender requestSender;
    public final zzny request;
    public final zzmz account;
    public final RequestCallback callback;
    public final zzni token;
    public final ResponseContext responseContext;

    public FetchEmailLinkListener(RequestSender requestSender, zzny request, zzmz account, RequestCallback callback, zzni token, ResponseContext responseContext) {
        this.requestSender = requestSender;
        this.request = request;
        this.account = account;
        this.callback = callback;
        this.token = token;
        this.responseContext = responseContext;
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

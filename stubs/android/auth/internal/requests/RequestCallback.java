// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: hands an auth call's outcome to the caller.
package auth.internal.requests;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public class RequestCallback {
    public final AuthCallback handler;
    public final Logger logger;

    public RequestCallback(AuthCallback handler, Logger logger) {
        this.handler = handler;
        this.logger = logger;
    }

    public void onSuccess(Object result) {
        handler.onSuccess(result);
    }

    public void onFailure(Status status) {
        handler.onFailure(status);
    }

    public void onCodeSent(String verificationId) {
        handler.onCodeSent(verificationId);
    }
}

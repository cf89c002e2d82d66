// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the request callback of one auth call.
package auth.internal.requests;

import com.google.android.gms.common.logging.Logger;

public final class CallbackWrapper extends RequestCallback {
    public CallbackWrapper(AuthCallback handler, Logger logger) {
        super(handler, logger);
    }
}

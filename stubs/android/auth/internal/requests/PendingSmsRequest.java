// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: an SMS code request waiting for its code.
package auth.internal.requests;

import java.util.ArrayList;
import java.util.List;

public final class PendingSmsRequest {
    public final List<RequestCallback> callbacks = new ArrayList<>();
    /** Seconds to wait for the code; 0 or less waits for none. */
    public final long timeout;
    /** The code is read from the SMS when it comes. */
    public final boolean auto;
    public boolean sent;
    public String code;
    public String token;

    public PendingSmsRequest(RequestCallback callback, long timeout, boolean auto) {
        callbacks.add(callback);
        this.timeout = timeout;
        this.auto = auto;
    }
}

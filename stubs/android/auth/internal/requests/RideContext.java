// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: builds the API client holder in the background.
package auth.internal.requests;

import java.util.concurrent.Future;

public abstract class RideContext<T> {
    public abstract Future<ClientHolder<T>> createFuture();
}

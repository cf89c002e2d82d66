// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the executor of the auth service.
package auth.internal.requests;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}

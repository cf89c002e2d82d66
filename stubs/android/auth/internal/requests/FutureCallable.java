// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the background work that builds the client holder.
package auth.internal.requests;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FutureCallable implements Callable<ClientHolder<ApiKeyOptions>> {
    public final ApiKeyOptions options;
    public final Context context;

    public FutureCallable(ApiKeyOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public ClientHolder<ApiKeyOptions> call() {
        return new ClientHolder<>(options);
    }
}

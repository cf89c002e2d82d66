// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the connection to the sign-in service, which does not
// exist here: it is never connected.
package auth.internal.requests;

import java.util.concurrent.Executor;

public final class HttpConnection implements Connection {
    public final Executor executor;
    public final LogUtils logUtils;

    public HttpConnection(Executor executor, LogUtils logUtils) {
        this.executor = executor;
        this.logUtils = logUtils;
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: whether the auth service can be reached.
package auth.internal.requests;

public interface Connection {
    boolean isConnected();
}

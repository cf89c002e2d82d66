// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: told how a request to the sign-in service ended.
package auth.internal.requests;

public interface ResponseCallback<T> extends ResponseContext {
    void onSuccess(T response);
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: where a request's failure is reported.
package auth.internal.requests;

public interface ResponseContext {
    void onError(String errorMessage);
}

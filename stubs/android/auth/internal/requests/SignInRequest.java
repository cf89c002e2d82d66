// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a sign-in in progress.
package auth.internal.requests;

public final class SignInRequest {
    public final RequestSender requestSender;
    public final RequestCallback callback;

    public SignInRequest(RequestSender requestSender, RequestCallback callback) {
        this.requestSender = requestSender;
        this.callback = callback;
    }
}

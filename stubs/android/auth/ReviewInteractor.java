// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the settings of an action code (e-mail link) request.
package auth;

public class ReviewInteractor {
    /** Request type. */
    public int mode;
    public final String url;

    public ReviewInteractor(Builder builder) {
        this.url = builder.url;
    }

    public static class Builder {
        final String url;

        public Builder(String url) {
            this.url = url;
        }
    }
}

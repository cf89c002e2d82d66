// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a built client's options.
package auth.internal.requests;

public final class ClientHolder<T> {
    public final T options;

    public ClientHolder(T options) {
        this.options = options;
    }
}

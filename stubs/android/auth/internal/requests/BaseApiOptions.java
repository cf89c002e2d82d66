// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the options of the auth API.
package auth.internal.requests;

public class BaseApiOptions {
    public boolean enabled;
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: settings shared by the requests of one queue.
package auth.internal.requests;

public final class RequestSettings {
    public String tenantId;
    /** The last sign-in-methods request named an identifier. */
    public boolean valueProvided;
}

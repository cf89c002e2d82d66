// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a phone sign-in credential.
package auth;

public class VehicleSelectorScope {
}

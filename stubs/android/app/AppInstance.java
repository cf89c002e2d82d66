// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the app instance the auth client belongs to.
package app;

public class AppInstance {
}

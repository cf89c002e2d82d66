// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the settings of an e-mail sign-in link.
package auth;

public class ActionCodeSettings {
    /** The link is sent for the signed-in user with this id token. */
    public boolean requiresUser;
    public String idToken;
}

// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: an e-mail and password credential.
package auth;

public class EmailCredential {
    public final String email;
    public final String password;

    public EmailCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}

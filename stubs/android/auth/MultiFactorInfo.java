// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: an enrolled phone second factor.
package auth;

public class MultiFactorInfo {
    public final String uid;
    public final String phoneNumber;

    public MultiFactorInfo(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }
}

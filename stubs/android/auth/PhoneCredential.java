// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a phone credential: the verification id and the SMS code.
package auth;

public class PhoneCredential extends VehicleSelectorScope {
    public final String verificationId;
    public final String smsCode;

    public PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}

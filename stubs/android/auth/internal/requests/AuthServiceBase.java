// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the calls an auth service answers.
package auth.internal.requests;

import auth.ActionCodeSettings;
import auth.ReviewInteractor;
import auth.UserProfile;
import auth.VehicleSelectorScope;

import com.google.android.gms.internal.firebase_auth_api.zzjs;
import com.google.android.gms.internal.firebase_auth_api.zzju;
import com.google.android.gms.internal.firebase_auth_api.zzjw;
import com.google.android.gms.internal.firebase_auth_api.zzjy;
import com.google.android.gms.internal.firebase_auth_api.zzka;
import com.google.android.gms.internal.firebase_auth_api.zzkc;
import com.google.android.gms.internal.firebase_auth_api.zzke;
import com.google.android.gms.internal.firebase_auth_api.zzkg;
import com.google.android.gms.internal.firebase_auth_api.zzki;
import com.google.android.gms.internal.firebase_auth_api.zzkk;
import com.google.android.gms.internal.firebase_auth_api.zzkm;
import com.google.android.gms.internal.firebase_auth_api.zzko;
import com.google.android.gms.internal.firebase_auth_api.zzkq;
import com.google.android.gms.internal.firebase_auth_api.zzks;
import com.google.android.gms.internal.firebase_auth_api.zzku;
import com.google.android.gms.internal.firebase_auth_api.zzkw;
import com.google.android.gms.internal.firebase_auth_api.zzky;
import com.google.android.gms.internal.firebase_auth_api.zzla;
import com.google.android.gms.internal.firebase_auth_api.zzlc;
import com.google.android.gms.internal.firebase_auth_api.zzle;
import com.google.android.gms.internal.firebase_auth_api.zzlg;
import com.google.android.gms.internal.firebase_auth_api.zzli;
import com.google.android.gms.internal.firebase_auth_api.zzlk;
import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.android.gms.internal.firebase_auth_api.zzls;
import com.google.android.gms.internal.firebase_auth_api.zzlu;
import com.google.android.gms.internal.firebase_auth_api.zzlw;
import com.google.android.gms.internal.firebase_auth_api.zzly;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.android.gms.internal.firebase_auth_api.zzoi;

/**
 * Declares one abstract method per auth call and gives no bodies, so a subclass must supply every
 * call. Each method takes either a request object or plain arguments, along with an AuthCallback
 * through which that subclass reports the outcome.
 */
public abstract class AuthServiceBase {
    public abstract void getAccountByToken(zzku request, AuthCallback callback);

    public abstract void sendSmsVerificationCode(zzla request, AuthCallback callback);

    public abstract void startMfaSignIn(zzls request, AuthCallback callback);

    public abstract void resetPassword(zzlw request, AuthCallback callback);

    public abstract void signInWithCredentialAndCallback(String apiKey, ReviewInteractor credential, AuthCallback callback);

    public abstract void signInWithEmailLinkDeprecated(String str, String str2, AuthCallback authCallback);

    public abstract void linkWithProvider(zzmc request, AuthCallback callback);

    public abstract void getAccountInfoDeprecated(String token, AuthCallback callback);

    public abstract void signInWithCustomTokenDeprecated(String customToken, AuthCallback callback);

    public abstract void createUserDeprecated(String email, String password, AuthCallback callback);

    public abstract void updatePasswordDeprecated(String idToken, zzoi userInfo, AuthCallback callback);

    public abstract void createAuthUri(zzkm request, AuthCallback callback);

    public abstract void signInWithPhoneAuthCredential(zzlo request, AuthCallback callback);

    public abstract void sendEmailVerificationDeprecated(ActionCodeSettings settings, AuthCallback callback);

    public abstract void reauthenticateWithCredential(zzks request, AuthCallback callback);

    public abstract void updatePasswordWithCredentialRequest(zzlu request, AuthCallback callback);

    public abstract void updateUserProfile(zzma request, AuthCallback callback);

    public abstract void fetchProvidersForEmailDeprecated(String email, AuthCallback callback);

    public abstract void signInWithCustomToken(zzjy request, AuthCallback callback);

    public abstract void deleteAccount(zzke request, AuthCallback callback);

    public abstract void updateEmailCredential(zzlg request, AuthCallback callback);

    public abstract void getCurrentUserDeprecated(AuthCallback callback);

    public abstract void sendPasswordResetDeprecated(String email, String password, AuthCallback callback);

    public abstract void fetchSignInMethodsDeprecated(String identifier, AuthCallback callback);

    public abstract void sendPasswordResetEmail(zzju request, AuthCallback callback);

    public abstract void sendEmailVerification(String idToken, AuthCallback callback);

    public abstract void getAccountInfoByUid(zzkk request, AuthCallback callback);

    public abstract void signInWithEmailLink(zzka request, AuthCallback callback);

    public abstract void reauthenticateDeprecated(String apiKey, VehicleSelectorScope authenticator, AuthCallback callback);

    public abstract void sendVerificationEmail(zzkw request, AuthCallback callback);

    public abstract void sendVerificationEmailCode(zzlm request, AuthCallback callback);

    public abstract void fetchSignInMethods(zzlc request, AuthCallback callback);

    public abstract void getProvidersDeprecated(String userInfo, AuthCallback callback);

    public abstract void applyToUser(zzly request, AuthCallback callback);

    public abstract void reauthenticateDeprecatedNoArgs(VehicleSelectorScope request, AuthCallback callback);

    public abstract void applyToUserDeprecated(String value, String idToken, AuthCallback callback);

    public abstract void updatePasswordDeprecatedNoArgs(zzoi userInfo, AuthCallback callback);

    public abstract void updateProfileDeprecated(String idToken, UserProfile newUser, AuthCallback callback);

    public abstract void getUserInfoDeprecated(String email, AuthCallback callback);

    public abstract void createUserWithPassword(zzjw request, AuthCallback callback);

    public abstract void sendVerificationEmailDeprecated(String idToken, ReviewInteractor settings, AuthCallback callback);

    public abstract void createUserWithPhoneNumber(zzkc request, AuthCallback callback);

    public abstract void linkWithPhoneCredential(zzkg request, AuthCallback callback);

    public abstract void signInWithCredential(zzky request, AuthCallback callback);

    public abstract void signInWithCustomTokenRequest(zzli request, AuthCallback authCallback);

    public abstract void getCurrentUser(zzle request, AuthCallback callback);

    public abstract void verifyPhoneNumberDeprecated(String logInName, String verificationToken, AuthCallback callback);

    public abstract void sendSmsVerificationCodeDeprecated(zznt phoneToken, AuthCallback callback);

    public abstract void deleteAccountByUid(String verificationId, AuthCallback callback);

    public abstract void signInWithEmailLinkDeprecatedTwo(String str, String str2, AuthCallback authCallback);

    public abstract void verifyPasswordDeprecated(String email, String password, String apiKey, AuthCallback callback);

    public abstract void finalizeMfaSignIn(zzki request, AuthCallback callback);

    public abstract void signInAnonymouslyDeprecated(String serviceName, ReviewInteractor phoneToken, AuthCallback callback);

    public abstract void getUserInfoDeprecatedTwo(String serviceName, AuthCallback callback);

    public abstract void verifyPasswordAndEmail(zzko request, AuthCallback callback);

    public abstract void verifyPasswordCredential(zzlk request, AuthCallback callback);

    public abstract void startMfaEnrollment(zzlq request, AuthCallback callback);

    public abstract void signInAnonymously(String str, AuthCallback authCallback);

    public abstract void signInWithUserToken(String str, AuthCallback authCallback);

    public abstract void signInAnonymouslyDeprecatedNoArgs(zzjs request, AuthCallback callback);

    public abstract void updatePasswordWithCredential(zzkq request, AuthCallback callback);
}

/*
 * Serves every authentication operation of AuthServiceBase by checking the incoming request
 * object, wrapping the caller's AuthCallback in a CallbackWrapper tied to LOGGER, and passing the
 * work to one RequestSender. Three routes appear. Token-first flows call getUserFromToken and let
 * a follow-up callback carry the other inputs into a second step. Direct flows call one apiClient
 * method. Endpoint flows cast apiClient to AuthRequestQueue and post to a named path with
 * RequestUtils.sendRequest. The three SMS-code flows also share TokenCache, keyed by a session
 * string, so a repeat call either joins the pending entry or restarts it. The @Deprecated
 * overloads only pack their raw arguments into request objects and delegate.
 */
package auth.internal.requests;

import android.content.Context;
import android.text.TextUtils;

import auth.ActionCodeSettings;
import auth.ReviewInteractor;
import auth.UserProfile;
import auth.VehicleSelectorScope;
import common.RequestUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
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
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzml;
import com.google.android.gms.internal.firebase_auth_api.zzmm;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zzmt;
import com.google.android.gms.internal.firebase_auth_api.zzmu;
import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zznd;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.android.gms.internal.firebase_auth_api.zznv;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.firebase_auth_api.zzob;
import com.google.android.gms.internal.firebase_auth_api.zzoc;
import com.google.android.gms.internal.firebase_auth_api.zzod;
import com.google.android.gms.internal.firebase_auth_api.zzoe;
import com.google.android.gms.internal.firebase_auth_api.zzoi;
import com.google.android.gms.internal.firebase_auth_api.zzoj;
import com.google.android.gms.internal.firebase_auth_api.zzom;
import com.google.android.gms.internal.firebase_auth_api.zzon;
import com.google.android.gms.internal.firebase_auth_api.zzoo;
import com.google.android.gms.internal.firebase_auth_api.zzoq;

/**
 * Holds no per-call state apart from the shared TokenCache and the settings object that
 * AuthRequestQueue exposes, which the endpoint flows write a tenant id into.
 */
public final class FirebaseAuthFallbackImpl extends AuthServiceBase {
  /**
   * Each CallbackWrapper made below gets this logger, and shouldAppendAppHash uses it for its
   * warning, so all output from the class goes under the "FirebaseAuth" tag with the fallback
   * prefix.
   */
  public static final Logger LOGGER =
      new Logger("FirebaseAuth", new String[] {"FirebaseAuthFallback:"});
  /**
   * Built once in the constructor. Every operation reads its apiClient, its connection or
   * getUserFromToken from this object.
   */
  public final RequestSender requestHandler;
  /**
   * Shared by sendSmsVerificationCode, startMfaSignIn and startMfaEnrollment. An entry lives under
   * a session key from start() until remove(), and it is the only state carried between separate
   * calls here.
   */
  public final TokenCache tokenCache;

  /**
   * context must be non-null and apiKey non-empty, or a Preconditions check throws before any
   * field is set. The same LogUtils instance goes into both the request queue and the HTTP
   * connection. The connection runs on the shared ExecutorProvider.executor, not on a per-instance
   * executor.
   */
  public FirebaseAuthFallbackImpl(Context context, String apiKey) {
    Preconditions.checkNotNull(context);
    LogUtils logUtils =
        new LogUtils(LogUtils.getTag("firebase-auth-compat"));
    this.requestHandler =
        new RequestSender(
            new AuthRequestQueue(context, Preconditions.checkNotEmpty(apiKey), logUtils),
            new HttpConnection(ExecutorProvider.executor, logUtils));
    this.tokenCache = new TokenCache(context);
  }

  /**
   * Decides whether an SMS request gets an app-hash element. Both conditions must hold: with
   * timeout 30 and the flag true the result is true, while timeout 0 with the flag true, or
   * timeout 30 with the flag false, gives false. Every false result logs the same warning,
   * including when the caller never asked for a hash.
   */
  public static boolean shouldAppendAppHash(long timeout, boolean appHashRequested) {
    if (timeout > 0L && appHashRequested) {
      return true;
    }
    LOGGER.w("App hash will not be appended to the request.");
    return false;
  }

  @Override
  public final void getAccountByToken(zzku request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new UserFromTokenCallback(requestSender, callbackWrapper));
  }

  @Override
  public final void sendSmsVerificationCode(zzla request, final AuthCallback callback) {
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotNull(request);
    zznt codeRequest = request.zza();
    Preconditions.checkNotNull(codeRequest);
    String sessionKey = codeRequest.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    // A pending request for the same key either takes the new callback or is restarted.
    if (this.tokenCache.contains(sessionKey)) {
      // When the restart flag is false, the new callback is attached to the existing entry and no
      // second network request goes out. The caller hears the result through the pending request.
      if (!codeRequest.zzd()) {
        this.tokenCache.addCallback(callbackWrapper, sessionKey);
        return;
      }
      // The old entry must be dropped before start() below, so that the new request begins from a
      // fresh entry and not from the one already in flight.
      this.tokenCache.remove(sessionKey);
    }
    long timeout = codeRequest.zzc();
    boolean appHashRequested = codeRequest.zzf();
    if (shouldAppendAppHash(timeout, appHashRequested)) {
      // The hash comes from tokenCache, and the same timeout and flag go into start() below. The
      // cache entry and the request body therefore agree on whether a hash was requested.
      codeRequest.zza(new zzmk(this.tokenCache.getAppHash()));
    }
    // Registering the entry before the request is sent means a duplicate call that arrives while
    // the network call is pending takes the contains() branch above and does not send again.
    this.tokenCache.start(sessionKey, callbackWrapper, timeout, appHashRequested);
    RequestSender requestSender = this.requestHandler;
    TokenCache tokenCache = this.tokenCache;
    // Carries tokenCache and sessionKey, so the server result can be routed to the cache entry and
    // to every callback attached to it. Results do not go straight to the caller.
    SmsCodeRequestCallback smsCallback = new SmsCodeRequestCallback(tokenCache, callbackWrapper, sessionKey);
    Preconditions.checkNotEmpty(codeRequest.zzb());
    Preconditions.checkNotNull(smsCallback);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    SignInResultCallback resultCallback = new SignInResultCallback(smsCallback);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(codeRequest);
    Preconditions.checkNotNull(resultCallback);
    // The tenant id is written onto the queue's shared settings only when non-empty; an empty or
    // null tenant leaves whatever value was there before. The method never clears it afterwards.
    if (!TextUtils.isEmpty(codeRequest.zze())) {
      authRequestQueue.getSettings().tenantId = codeRequest.zze();
    }
    RequestBuilder requestBuilder = authRequestQueue.requestBuilder;
    // This call posts through the plain requestBuilder, while the two MFA start flows use
    // mfaRequestBuilder. The reply is parsed as zznv before reaching SignInResultCallback.
    RequestUtils.sendRequest(requestBuilder.buildUrl("/sendVerificationCode", authRequestQueue.apiKey), codeRequest, resultCallback, zznv.class, requestBuilder.options);
  }

  @Override
  public final void startMfaSignIn(zzls request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    // A different sign-in that names the same phone number while a code request is pending lands
    // on the same cache entry.
    String sessionKey = request.zza().phoneNumber;
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    if (this.tokenCache.contains(sessionKey)) {
      if (!request.zze()) {
        this.tokenCache.addCallback(callbackWrapper, sessionKey);
        return;
      }
      this.tokenCache.remove(sessionKey);
    }
    long timeout = request.zzd();
    boolean appHashRequested = request.zzh();
    // The outgoing zzoe body is assembled before the cache entry starts, so the optional app hash
    // below is added to it before it is sent.
    zzoe startRequest = zzoe.zza(request.zzb(), request.zza().uid, request.zza().phoneNumber, request.zzc(), request.zzg(), request.zzf());
    if (shouldAppendAppHash(timeout, appHashRequested)) {
      startRequest.zza(new zzmk(this.tokenCache.getAppHash()));
    }
    this.tokenCache.start(sessionKey, callbackWrapper, timeout, appHashRequested);
    RequestSender requestSender = this.requestHandler;
    TokenCache tokenCache = this.tokenCache;
    SmsCodeRequestCallback smsCallback = new SmsCodeRequestCallback(tokenCache, callbackWrapper, sessionKey);
    Preconditions.checkNotNull(startRequest);
    Preconditions.checkNotNull(smsCallback);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    MfaSignInCallback mfaCallback = new MfaSignInCallback(smsCallback);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(startRequest);
    Preconditions.checkNotNull(mfaCallback);
    // The tenant is read from the built zzoe body, not from the incoming request. It updates
    // shared settings only when non-empty.
    if (!TextUtils.isEmpty(startRequest.zzb())) {
      authRequestQueue.getSettings().tenantId = startRequest.zzb();
    }
    RequestBuilder requestBuilder = authRequestQueue.mfaRequestBuilder;
    // Posts to the MFA sign-in start path through mfaRequestBuilder. The reply is parsed as zzod
    // and goes through MfaSignInCallback to the cache-aware SmsCodeRequestCallback.
    RequestUtils.sendRequest(requestBuilder.buildUrl("/mfaSignIn:start", authRequestQueue.apiKey), startRequest, mfaCallback, zzod.class, requestBuilder.options);
  }

  @Override
  public final void resetPassword(zzlw request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new ResetPasswordCallback(requestSender, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void signInWithCredentialAndCallback(String apiKey, ReviewInteractor credential, AuthCallback callback) {
    // Wraps the two arguments with a null third value and delegates. signInWithCredential reads
    // credential.mode, so the credential passed here is used as is.
    signInWithCredential(new zzky(apiKey, credential, null), callback);
  }

  @Override
  @Deprecated
  public final void signInWithEmailLinkDeprecated(String str, String str2, AuthCallback authCallback) {
    // Delegates to sendPasswordResetEmail, so both strings must be non-empty and the first one is
    // treated as the token to look up.
    sendPasswordResetEmail(new zzju(str, str2), authCallback);
  }

  @Override
  public final void linkWithProvider(zzmc request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    zznd codeRequest = zznd.zza(request.zzc(), request.zza(), request.zzb());
    RequestSender requestSender = this.requestHandler;
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(codeRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.apiClient.sendActionCode(codeRequest, new LinkWithProviderCallback(callbackWrapper));
  }

  @Override
  @Deprecated
  public final void getAccountInfoDeprecated(String token, AuthCallback callback) {
    // Wraps the single string into zzkk and defers to getAccountInfoByUid, which rejects it if
    // empty.
    getAccountInfoByUid(new zzkk(token), callback);
  }

  @Override
  @Deprecated
  public final void signInWithCustomTokenDeprecated(String customToken, AuthCallback callback) {
    // Passes a null second value. signInWithCustomToken allows that, since it only checks the
    // first string.
    signInWithCustomToken(new zzjy(customToken, null), callback);
  }

  @Override
  @Deprecated
  public final void createUserDeprecated(String email, String password, AuthCallback callback) {
    // Delegates to createUserWithPassword, where the first argument is the token resolved before
    // the password step.
    createUserWithPassword(new zzjw(email, password), callback);
  }

  @Override
  @Deprecated
  public final void updatePasswordDeprecated(String idToken, zzoi userInfo, AuthCallback callback) {
    // Delegates to updatePasswordWithCredential, which checks that the token is non-empty and the
    // zzoi object is non-null.
    updatePasswordWithCredential(new zzkq(idToken, userInfo), callback);
  }

  @Override
  public final void createAuthUri(zzkm request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    RequestSender requestSender = this.requestHandler;
    String identifier = request.zza();
    // Copied into the zzmm body unchecked. Unlike the SMS flows, this endpoint flow writes no
    // tenant id to the shared settings.
    String continueValue = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(identifier);
    Preconditions.checkNotNull(callbackWrapper);
    zzmm authUriRequest = new zzmm(identifier, continueValue);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    CreateAuthUriCallback authUriCallback = new CreateAuthUriCallback(callbackWrapper);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(authUriRequest);
    Preconditions.checkNotNull(authUriCallback);
    RequestBuilder requestBuilder = authRequestQueue.requestBuilder;
    RequestUtils.sendRequest(requestBuilder.buildUrl("/createAuthUri", authRequestQueue.apiKey), authUriRequest, authUriCallback, zzml.class, requestBuilder.options);
  }

  @Override
  public final void signInWithPhoneAuthCredential(zzlo request, final AuthCallback callback) {
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotNull(request);
    VehicleSelectorScope credential = request.zza();
    Preconditions.checkNotNull(credential);
    RequestSender requestSender = this.requestHandler;
    zzoq credentialRequest = RequestUtils.fromCredential(credential);
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(credentialRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.apiClient.verifyCredential(null, credentialRequest, new SignInWithPhoneCallback(requestSender, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void sendEmailVerificationDeprecated(ActionCodeSettings settings, AuthCallback callback) {
    sendVerificationEmailCode(new zzlm(settings), callback);
  }

  @Override
  public final void reauthenticateWithCredential(zzks request, final AuthCallback callback) {
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotNull(request);
    VehicleSelectorScope credential = request.zzb();
    Preconditions.checkNotNull(credential);
    String idToken = request.zza();
    Preconditions.checkNotEmpty(idToken);
    RequestSender requestSender = this.requestHandler;
    zzoq credentialRequest = RequestUtils.fromCredential(credential);
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(credentialRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new ReauthCallback(requestSender, credentialRequest, callbackWrapper));
  }

  @Override
  public final void updatePasswordWithCredentialRequest(zzlu request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    String value = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(value);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new UpdatePasswordCallback(requestSender, value, callbackWrapper));
  }

  @Override
  public final void updateUserProfile(zzma request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zzb();
    UserProfile profile = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(profile);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new UpdateUserProfileCallback(requestSender, profile, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void fetchProvidersForEmailDeprecated(String email, AuthCallback callback) {
    // Passes null as the continue value, which createAuthUri accepts.
    createAuthUri(new zzkm(email, null), callback);
  }

  @Override
  public final void signInWithCustomToken(zzjy request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String first = request.zza();
    String third = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(first);
    Preconditions.checkNotNull(callbackWrapper);
    zzns accountRequest = new zzns(first, null, third);
    requestSender.apiClient.createUser(accountRequest, new CreateUserCallback(callbackWrapper));
  }

  @Override
  public final void deleteAccount(zzke request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new DeleteAccountCallback(requestSender, callbackWrapper));
  }

  @Override
  public final void updateEmailCredential(zzlg request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    zzoi accountRequest = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(accountRequest);
    Preconditions.checkNotNull(callbackWrapper);
    // The flag is set only when the connection reports connected at call time. It is never reset
    // to false here, so a zzoi object reused after a connected call keeps it.
    if (requestSender.connection.isConnected()) {
      accountRequest.zzc(true);
    }
    // The first argument is null, and TokenRefreshCallback keeps the sender for any follow-up
    // request after the update.
    requestSender.apiClient.updateAccount(null, accountRequest, new TokenRefreshCallback(requestSender, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void getCurrentUserDeprecated(AuthCallback callback) {
    Preconditions.checkNotNull(callback);
    // Builds the request with a null value. getCurrentUser does no empty check, so zzoa receives
    // null.
    getCurrentUser(new zzle(null), callback);
  }

  @Override
  @Deprecated
  public final void sendPasswordResetDeprecated(String email, String password, AuthCallback callback) {
    // Delegates to createUserWithPhoneNumber with a null third value. Both strings must be
    // non-empty there.
    createUserWithPhoneNumber(new zzkc(email, password, null), callback);
  }

  @Override
  @Deprecated
  public final void fetchSignInMethodsDeprecated(String identifier, AuthCallback callback) {
    // Wraps the identifier in zzlc. fetchSignInMethods accepts null or empty identifiers.
    fetchSignInMethods(new zzlc(identifier), callback);
  }

  @Override
  public final void sendPasswordResetEmail(zzju request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    String value = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(value);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new SendPasswordResetCallback(requestSender, value, callbackWrapper));
  }

  @Override
  public final void sendEmailVerification(String idToken, AuthCallback callback) {
    // Passes null settings, so sendVerificationEmail leaves the settings out of the action-code
    // request.
    sendVerificationEmail(new zzkw(idToken, null), callback);
  }

  @Override
  public final void getAccountInfoByUid(zzkk request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    Preconditions.checkNotEmpty(request.zza());
    RequestSender requestSender = this.requestHandler;
    String value = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(value);
    Preconditions.checkNotNull(callbackWrapper);
    zzmv lookupRequest = new zzmv(value);
    requestSender.apiClient.lookupAccount(lookupRequest, new AccountInfoCallback(callbackWrapper));
  }

  @Override
  public final void signInWithEmailLink(zzka request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String first = request.zza();
    String second = request.zzb();
    String third = request.zzc();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(first);
    Preconditions.checkNotEmpty(second);
    Preconditions.checkNotNull(callbackWrapper);
    zzns accountRequest = new zzns(first, second, third);
    requestSender.apiClient.createUser(accountRequest, new EmailLinkSignInCallback(callbackWrapper));
  }

  @Override
  @Deprecated
  public final void reauthenticateDeprecated(String apiKey, VehicleSelectorScope authenticator, AuthCallback callback) {
    // Delegates to reauthenticateWithCredential, which treats the first argument as the id token
    // to check and resolve.
    reauthenticateWithCredential(new zzks(apiKey, authenticator), callback);
  }

  @Override
  public final void sendVerificationEmail(zzkw request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    ReviewInteractor settings = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    zznd codeRequest = new zznd(4);
    codeRequest.zzb(idToken);
    if (settings != null) {
      codeRequest.zza(settings);
    }
    Preconditions.checkNotNull(codeRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.apiClient.sendActionCode(codeRequest, new LinkWithProviderCallback(callbackWrapper));
  }

  @Override
  public final void sendVerificationEmailCode(zzlm request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    ActionCodeSettings settings = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(settings);
    Preconditions.checkNotNull(callbackWrapper);
    if (settings.requiresUser) {
      requestSender.getUserFromToken(settings.idToken, new EmailCredentialCallback(requestSender, settings, callbackWrapper));
    } else {
      requestSender.emailLinkSignIn(new zzmq(settings, null), callbackWrapper);
    }
  }

  @Override
  public final void fetchSignInMethods(zzlc request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String value = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(callbackWrapper);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    SettingsUpdateCallback settingsCallback = new SettingsUpdateCallback(callbackWrapper);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(settingsCallback);
    RequestSettings settings = authRequestQueue.getSettings();
    settings.valueProvided = !TextUtils.isEmpty(value);
    settingsCallback.onSuccess(null);
  }

  @Override
  @Deprecated
  public final void getProvidersDeprecated(String userInfo, AuthCallback callback) {
    // Wraps the string with a null second value and delegates to signInWithCustomTokenRequest,
    // which needs the first to be non-empty.
    signInWithCustomTokenRequest(new zzli(userInfo, null), callback);
  }

  @Override
  public final void applyToUser(zzly request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String value = request.zza();
    String idToken = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(value);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new UserTokenActionCallback(requestSender, value, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void reauthenticateDeprecatedNoArgs(VehicleSelectorScope request, AuthCallback callback) {
    // Wraps the credential with a null second value and delegates to
    // signInWithPhoneAuthCredential.
    signInWithPhoneAuthCredential(new zzlo(request, null), callback);
  }

  @Override
  @Deprecated
  public final void applyToUserDeprecated(String value, String idToken, AuthCallback callback) {
    // The argument order matches applyToUser, where the first value is the payload and the second
    // is the token to resolve.
    applyToUser(new zzly(value, idToken), callback);
  }

  @Override
  @Deprecated
  public final void updatePasswordDeprecatedNoArgs(zzoi userInfo, AuthCallback callback) {
    // Delegates to updateEmailCredential, so the zzoi object may be changed by the connection
    // check there.
    updateEmailCredential(new zzlg(userInfo), callback);
  }

  @Override
  @Deprecated
  public final void updateProfileDeprecated(String idToken, UserProfile newUser, AuthCallback callback) {
    // Builds zzma with the profile first and the token second, matching the accessors that
    // updateUserProfile reads.
    updateUserProfile(new zzma(newUser, idToken), callback);
  }

  @Override
  @Deprecated
  public final void getUserInfoDeprecated(String email, AuthCallback callback) {
    // Delegates to getAccountByToken, which treats the string as an id token that must be
    // non-empty.
    getAccountByToken(new zzku(email), callback);
  }

  @Override
  public final void createUserWithPassword(zzjw request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    String value = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(value);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new CreateUserWithPasswordCallback(requestSender, value, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void sendVerificationEmailDeprecated(String idToken, ReviewInteractor settings, AuthCallback callback) {
    // Unlike sendEmailVerification, this overload passes the caller's settings through, so they
    // are attached when non-null.
    sendVerificationEmail(new zzkw(idToken, settings), callback);
  }

  @Override
  public final void createUserWithPhoneNumber(zzkc request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String first = request.zza();
    String second = request.zzb();
    String third = request.zzc();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(first);
    Preconditions.checkNotEmpty(second);
    Preconditions.checkNotNull(callbackWrapper);
    zzoa signInRequest = new zzoa(first, second, null, third);
    requestSender.apiClient.signIn(signInRequest, new EmailLinkCallback(requestSender, callbackWrapper));
  }

  @Override
  public final void linkWithPhoneCredential(zzkg request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    zzms enrollRequest = zzms.zza(request.zzb(), request.zza().verificationId, request.zza().smsCode, request.zzc());
    String idToken = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(enrollRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new MfaEnrollCallback(requestSender, enrollRequest, callbackWrapper));
  }

  @Override
  public final void signInWithCredential(zzky request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String target = request.zza();
    ReviewInteractor settings = request.zzb();
    String extra = request.zzc();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(target);
    Preconditions.checkNotNull(callbackWrapper);
    zznd codeRequest = new zznd(settings.mode);
    codeRequest.zza(target);
    codeRequest.zza(settings);
    codeRequest.zzc(extra);
    requestSender.apiClient.sendActionCode(codeRequest, new SignInWithCredentialCallback(callbackWrapper));
  }

  @Override
  public final void signInWithCustomTokenRequest(zzli request, AuthCallback authCallback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(authCallback);
    zzoj tokenRequest = new zzoj(request.zza(), request.zzb());
    RequestSender requestSender = this.requestHandler;
    CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, LOGGER);
    Preconditions.checkNotNull(tokenRequest);
    Preconditions.checkNotNull(callbackWrapper);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    // Gets the sender so it can send a follow-up request after the custom token is checked.
    VerifyCustomTokenCallback callback = new VerifyCustomTokenCallback(requestSender, callbackWrapper);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(tokenRequest);
    Preconditions.checkNotNull(callback);
    RequestBuilder requestBuilder = authRequestQueue.requestBuilder;
    RequestUtils.sendRequest(requestBuilder.buildUrl("/verifyCustomToken", authRequestQueue.apiKey), tokenRequest, callback, zzom.class, requestBuilder.options);
  }

  @Override
  public final void getCurrentUser(zzle request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String value = request.zza();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(callbackWrapper);
    zzoa signInRequest = new zzoa(value);
    requestSender.apiClient.signIn(signInRequest, new GetCurrentUserCallback(requestSender, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void verifyPhoneNumberDeprecated(String logInName, String verificationToken, AuthCallback callback) {
    // Delegates with a null third value. verifyPasswordCredential needs only the first two to be
    // non-empty.
    verifyPasswordCredential(new zzlk(logInName, verificationToken, null), callback);
  }

  @Override
  @Deprecated
  public final void sendSmsVerificationCodeDeprecated(zznt phoneToken, AuthCallback callback) {
    // Wraps the raw zznt, so it follows the cache and restart rules of sendSmsVerificationCode.
    sendSmsVerificationCode(new zzla(phoneToken), callback);
  }

  @Override
  @Deprecated
  public final void deleteAccountByUid(String verificationId, AuthCallback callback) {
    // Delegates to deleteAccount, where the string is resolved as an id token.
    deleteAccount(new zzke(verificationId), callback);
  }

  @Override
  @Deprecated
  public final void signInWithEmailLinkDeprecatedTwo(String str, String str2, AuthCallback authCallback) {
    // Passes a null third value, which signInWithEmailLink allows.
    signInWithEmailLink(new zzka(str, str2, null), authCallback);
  }

  @Override
  @Deprecated
  public final void verifyPasswordDeprecated(String email, String password, String apiKey, AuthCallback callback) {
    // Delegates to verifyPasswordAndEmail, so all three strings must be non-empty, and the third
    // is the token that is resolved.
    verifyPasswordAndEmail(new zzko(email, password, apiKey), callback);
  }

  @Override
  public final void finalizeMfaSignIn(zzki request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    zzmu finalizeRequest = zzmu.zza(request.zzb(), request.zza().verificationId, request.zza().smsCode);
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotNull(finalizeRequest);
    Preconditions.checkNotNull(callbackWrapper);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    TokenRetrieveCallback retrieveCallback = new TokenRetrieveCallback(requestSender, callbackWrapper);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(finalizeRequest);
    Preconditions.checkNotNull(retrieveCallback);
    RequestBuilder requestBuilder = authRequestQueue.mfaRequestBuilder;
    RequestUtils.sendRequest(requestBuilder.buildUrl("/mfaSignIn:finalize", authRequestQueue.apiKey), finalizeRequest, retrieveCallback, zzmt.class, requestBuilder.options);
  }

  @Override
  @Deprecated
  public final void signInAnonymouslyDeprecated(String serviceName, ReviewInteractor phoneToken, AuthCallback callback) {
    if (phoneToken == null) {
      phoneToken = new ReviewInteractor(new ReviewInteractor.Builder(null));
    }
    phoneToken.mode = 1;
    signInWithCredential(new zzky(serviceName, phoneToken, null), callback);
  }

  @Override
  @Deprecated
  public final void getUserInfoDeprecatedTwo(String serviceName, AuthCallback callback) {
    // Delegates to resetPassword, where the string must be a non-empty id token.
    resetPassword(new zzlw(serviceName), callback);
  }

  @Override
  public final void verifyPasswordAndEmail(zzko request, AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotEmpty(request.zzc());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String first = request.zza();
    String second = request.zzb();
    String idToken = request.zzc();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(first);
    Preconditions.checkNotEmpty(second);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new VerifyPasswordAndEmailCallback(requestSender, first, second, callbackWrapper));
  }

  @Override
  public final void verifyPasswordCredential(zzlk request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotEmpty(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String email = request.zza();
    String password = request.zzb();
    String extra = request.zzc();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotNull(callbackWrapper);
    zzoo passwordRequest = new zzoo(email, password, extra);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    VerifyPasswordCallback verifyPasswordCallback = new VerifyPasswordCallback(requestSender, callbackWrapper);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(passwordRequest);
    Preconditions.checkNotNull(verifyPasswordCallback);
    RequestBuilder requestBuilder = authRequestQueue.requestBuilder;
    RequestUtils.sendRequest(requestBuilder.buildUrl("/verifyPassword", authRequestQueue.apiKey), passwordRequest, verifyPasswordCallback, zzon.class, requestBuilder.options);
  }

  @Override
  public final void startMfaEnrollment(zzlq request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(callback);
    String sessionKey = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    if (this.tokenCache.contains(sessionKey)) {
      if (!request.zze()) {
        this.tokenCache.addCallback(callbackWrapper, sessionKey);
        return;
      }
      this.tokenCache.remove(sessionKey);
    }
    long timeout = request.zzd();
    boolean appHashRequested = request.zzh();
    // zzoc.zza takes zzb, the session key, as its second value, and the tenant check below reads
    // startRequest.zzb(). The two should not be assumed to be the same field.
    zzoc startRequest = zzoc.zza(request.zza(), request.zzb(), request.zzc(), request.zzg(), request.zzf());
    if (shouldAppendAppHash(timeout, appHashRequested)) {
      startRequest.zza(new zzmk(this.tokenCache.getAppHash()));
    }
    this.tokenCache.start(sessionKey, callbackWrapper, timeout, appHashRequested);
    RequestSender requestSender = this.requestHandler;
    TokenCache tokenCache = this.tokenCache;
    SmsCodeRequestCallback smsCallback = new SmsCodeRequestCallback(tokenCache, callbackWrapper, sessionKey);
    Preconditions.checkNotNull(startRequest);
    Preconditions.checkNotNull(smsCallback);
    AuthRequestPool authRequestPool = requestSender.apiClient;
    MfaEnrollmentStartCallback enrollmentCallback = new MfaEnrollmentStartCallback(smsCallback);
    AuthRequestQueue authRequestQueue = (AuthRequestQueue) authRequestPool;
    Preconditions.checkNotNull(startRequest);
    Preconditions.checkNotNull(enrollmentCallback);
    if (!TextUtils.isEmpty(startRequest.zzb())) {
      authRequestQueue.getSettings().tenantId = startRequest.zzb();
    }
    RequestBuilder requestBuilder = authRequestQueue.mfaRequestBuilder;
    // Posts to the MFA enrollment start path through mfaRequestBuilder. The reply is parsed as
    // zzob and flows through MfaEnrollmentStartCallback to the cache-aware SmsCodeRequestCallback.
    RequestUtils.sendRequest(requestBuilder.buildUrl("/mfaEnrollment:start", authRequestQueue.apiKey), startRequest, enrollmentCallback, zzob.class, requestBuilder.options);
  }

  @Override
  @Deprecated
  public final void signInAnonymously(String str, AuthCallback authCallback) {
    // Wraps the string with a null second value and delegates to
    // signInAnonymouslyDeprecatedNoArgs.
    signInAnonymouslyDeprecatedNoArgs(new zzjs(str, null), authCallback);
  }

  @Override
  public final void signInWithUserToken(String str, AuthCallback authCallback) {
    // Passes null settings, so signInAnonymouslyDeprecated builds a default one with mode 1 before
    // calling signInWithCredential.
    signInAnonymouslyDeprecated(str, null, authCallback);
  }

  @Override
  public final void signInAnonymouslyDeprecatedNoArgs(zzjs request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String first = request.zza();
    String second = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(first);
    Preconditions.checkNotNull(callbackWrapper);
    zzny userRequest = new zzny();
    userRequest.zzh(first);
    userRequest.zzi(second);
    requestSender.apiClient.sendUserRequest(userRequest, new GetAccountInfoCallback(callbackWrapper));
  }

  @Override
  public final void updatePasswordWithCredential(zzkq request, final AuthCallback callback) {
    Preconditions.checkNotNull(request);
    Preconditions.checkNotEmpty(request.zza());
    Preconditions.checkNotNull(request.zzb());
    Preconditions.checkNotNull(callback);
    RequestSender requestSender = this.requestHandler;
    String idToken = request.zza();
    zzoi accountRequest = request.zzb();
    CallbackWrapper callbackWrapper = new CallbackWrapper(callback, LOGGER);
    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotNull(accountRequest);
    Preconditions.checkNotNull(callbackWrapper);
    requestSender.getUserFromToken(idToken, new UpdatePasswordWithCredentialCallback(requestSender, accountRequest, callbackWrapper));
  }
}

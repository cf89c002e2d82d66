/*
 * Drives the multi-step sign-in and account requests through one request pool and one connection.
 * Callback classes call its static helpers once a first response arrives, and most paths then call
 * sendCredentialRequest, which sends a zzmy built from the token's zzc() value and hands the reply
 * to a CredentialCallback. The connection is read only to choose how a failure carrying a
 * credential is reported.
 */
package auth.internal.requests;

import android.os.RemoteException;

import auth.ProviderCredential;
import common.RequestUtils;
import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzmp;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzok;

public final class RequestSender {
	public final AuthRequestPool apiClient;
	public final Connection connection;

	/**
	 * Both arguments are required; a null one throws NullPointerException and no sender is made.
	 */
	public RequestSender(AuthRequestPool authApiClient, Connection connection) {
	    this.apiClient = Preconditions.checkNotNull(authApiClient);
	    this.connection = Preconditions.checkNotNull(connection);
	}

	/**
	 * Forwards to sendCredentialRequest with a null second string argument and a null provider
	 * credential, for callers that have only a token.
	 */
	public static void sendCredentialWithoutStatus(RequestSender requestSender, zzni token, String extraInfo, Boolean isNewUser, RequestCallback callback, ResponseContext responseContext) {
		requestSender.sendCredentialRequest(token, (String) null, extraInfo, isNewUser, (ProviderCredential) null, callback, responseContext);
	}

	/**
	 * Splits a credential response into failure and success. When zzj() is true, the response is
	 * reported as a failure: status code 17012 if zza() is true, otherwise a Status mapped from
	 * zzi(). Otherwise a bearer token is built from the response and the account request
	 * continues.
	 */
	public static void handleCredentialResult(RequestSender requestSender, zzok result, RequestCallback callback, ResponseContext responseContext) {
		if (requestSender == null) {
			throw null;
		}
		if (result.zzj()) {
			ProviderCredential signInCredential = result.zzo();
			String email = result.zzc();
			String tenantId = result.zzk();
			Status stat;
			if (result.zza()) {
				stat = new Status(17012);
			} else {
				stat = Utils.toStatus(result.zzi());
			}
			// With a live connection, the failure goes to the handler together with the
			// credential, email and tenant id; without one, only the plain Status is reported.
			if (requestSender.connection.isConnected()) {
				zzme rp = new zzme(stat, signInCredential, email, tenantId);
				try {
					callback.handler.onFailureWithCredential(rp);
				} catch (RemoteException e) {
					// A RemoteException while reporting is logged and not rethrown, so the caller
					// gets no further notice of the failure.
					callback.logger.e("RemoteException when sending failure result with credential", e, new Object[0]);
				}
			} else {
				callback.onFailure(stat);
			}
		} else {
			// The token is built from zzf(), zzb() and zzg() with type "Bearer", and the remaining
			// response fields fill the captcha, extra-info, boolean and provider-credential slots.
			requestSender.sendCredentialRequest(new zzni(result.zzf(), result.zzb(), result.zzg(), "Bearer"), result.zze(), result.zzd(), result.zzh(), result.zzo(), callback, responseContext);
		}
	}

	public static void fetchEmailLinkSignIn(RequestSender requestSender, RequestCallback callback, zzni token, zzmz account, zzny request, ResponseContext responseContext) {
		if (requestSender == null) {
			throw null;
		}
		// All five inputs are checked before anything is sent, so a null fails before the
		// email-link request starts.
		Preconditions.checkNotNull(callback);
		Preconditions.checkNotNull(token);
		Preconditions.checkNotNull(account);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(responseContext);
		// The listener keeps the token, account and request so the next step can continue after
		// the email-link reply.
		requestSender.apiClient.sendEmailLink(request, new FetchEmailLinkListener(requestSender, request, account, callback, token, responseContext));
	}

	public static void sendEmailVerification(RequestSender requestSender, RequestCallback callback, zzni token, zzny request, ResponseContext responseContext) {
		if (requestSender == null) {
			throw null;
		}
		Preconditions.checkNotNull(callback);
		Preconditions.checkNotNull(token);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(responseContext);
		// An account request is sent first, built from the token's zzc() value; the verification
		// step runs in SendEmailVerificationCallback once it returns.
		requestSender.apiClient.sendRequest(new zzmy(token.zzc()), new SendEmailVerificationCallback(requestSender, responseContext, callback, token, request));
	}

	public final void emailLinkSignIn(zzmq emailSignInLinkRequest, RequestCallback callback) {
		Preconditions.checkNotNull(emailSignInLinkRequest);
		Preconditions.checkNotNull(callback);
		AuthRequestPool pool = apiClient;
		EmailLinkSignInCallback signInCallback = new EmailLinkSignInCallback(this, callback);
		// The pool must be an AuthRequestQueue, because the plain request builder and API key come
		// from that type.
		AuthRequestQueue queue = (AuthRequestQueue) pool;
		Preconditions.checkNotNull(emailSignInLinkRequest);
		Preconditions.checkNotNull(signInCallback);
		RequestBuilder endpoint = queue.requestBuilder;
		// Posts to the "/emailLinkSignin" path of the plain request builder and parses the reply
		// as zzmp.
		RequestUtils.sendRequest(endpoint.buildUrl("/emailLinkSignin", queue.apiKey), emailSignInLinkRequest, signInCallback, zzmp.class, endpoint.options);
	}

	/**
	 * Everything except the two string arguments, the boolean and the provider credential must be
	 * non-null. The account request is built from the credential's zzc() value, and every argument
	 * travels in the CredentialCallback that handles the reply.
	 */
	public final void sendCredentialRequest(zzni credential, String captchaResponse, String extraInfo, Boolean isNewUser, ProviderCredential signInCredential, RequestCallback callback, ResponseContext responseContext) {
	    Preconditions.checkNotNull(credential);
	    Preconditions.checkNotNull(responseContext);
	    Preconditions.checkNotNull(callback);
		apiClient.sendRequest(new zzmy(credential.zzc()), new CredentialCallback(responseContext, extraInfo, captchaResponse, isNewUser, signInCredential, callback, credential));
	}

	public final void getUserFromToken(String token, ResponseCallback<zzni> responseCallback) {
		Preconditions.checkNotNull(responseCallback);
		Preconditions.checkNotEmpty(token);
		// The stored string is parsed into a token before deciding whether a network call is
		// needed.
		zzni parsedToken = zzni.zzc(token);
		// When zza() on the parsed token is false, a new token is requested using zzb(); when it
		// is true, the parsed token goes straight to the callback with no request.
		if (!parsedToken.zza()) {
			apiClient.sendTokenRequest(new zzmv(parsedToken.zzb()), new UserFromTokenCallback(responseCallback));
		} else {
			responseCallback.onSuccess(parsedToken);
		}
	}
}

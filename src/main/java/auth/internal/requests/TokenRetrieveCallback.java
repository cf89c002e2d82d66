/*
 * Converts a verify-assertion response into a bearer token and continues to the account request;
 * error messages become failure Status values.
 */
package auth.internal.requests;

import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzmt;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznk;

public final class TokenRetrieveCallback implements ResponseCallback {
	public final RequestCallback callback;
	public final RequestSender requestSender;

	public TokenRetrieveCallback(RequestSender requestSender, RequestCallback callback) {
		this.requestSender = requestSender;
		this.callback = callback;
	}

    @Override
    public final void onError(String errorMessage) {
		Status stat = Utils.toStatus(errorMessage);
		callback.onFailure(stat);
    }

	@Override
	public final void onSuccess(Object response) {
		zzmt verifyAssertionResponse = (zzmt) response;
		// The remaining time is derived from zza(), which is also stored as the token's second
		// field.
		long expirationTime = zznk.zza(verifyAssertionResponse.zza());
		zzni accessToken = new zzni(verifyAssertionResponse.zzb(), verifyAssertionResponse.zza(), Long.valueOf(expirationTime), "Bearer");
		// Boolean.FALSE is passed, and this callback becomes the response context for the account
		// request.
		RequestSender.sendCredentialWithoutStatus(requestSender, accessToken, null, Boolean.FALSE, callback, this);
	}
}

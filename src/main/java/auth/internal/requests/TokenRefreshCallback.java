/*
 * Handles a credential response in one of two ways: a response flagged by zzn() is returned
 * directly as a zzmg, and any other response goes to RequestSender's shared credential handling.
 */
package auth.internal.requests;

import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zzok;

public final class TokenRefreshCallback implements ResponseCallback {
	public final RequestCallback callback;
	public final RequestSender requestSender;

	public TokenRefreshCallback(RequestSender requestSender, RequestCallback callback) {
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
		zzok credentialResponse = (zzok) response;
		// When zzn() is false, handleCredentialResult decides whether the response is a failure or
		// goes on to the account request.
		if (!credentialResponse.zzn()) {
			RequestSender.handleCredentialResult(requestSender, credentialResponse, callback, this);
		} else {
			// The direct result holds zzm(), zzl() and zzo() from the response; no account request
			// is made on this path.
			callback.onSuccess(new zzmg(credentialResponse.zzm(), credentialResponse.zzl(), credentialResponse.zzo()));
		}
	}
}

/*
 * Passes the outcome of a send-code request to a RequestCallback, either as a failure Status or as
 * the verification id read from the response.
 */
package auth.internal.requests;

import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzob;

public final class SignInResultCallback implements ResponseCallback {
	public final RequestCallback callback;

	public SignInResultCallback(RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onError(String errorMessage) {
		Status stat = Utils.toStatus(errorMessage);
		callback.onFailure(stat);
	}

	@Override
	public final void onSuccess(Object response) {
		// The response must be a zzob; its zza() value is sent on as the verification id.
		zzob sendCodeResponse = (zzob) response;
		String verificationId = sendCodeResponse.zza();
		callback.onCodeSent(verificationId);
	}
}

/*
 * Handles the response to an email-link request: an error message becomes a failure Status, and a
 * success is turned into a bearer token that is passed on to fetch the account through
 * RequestSender.
 */
package auth.internal.requests;

import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznz;

public final class EmailLinkCallback implements ResponseCallback {
	public final RequestCallback callback;
	public final RequestSender requestSender;

	public EmailLinkCallback(RequestSender requestSender, RequestCallback callback) {
		this.requestSender = requestSender;
		this.callback = callback;
	}

	@Override
	public final void onError(String errorMessage) {
		// The raw server message is mapped to a Status so the callback only ever sees Status
		// values.
		Status stat = Utils.toStatus(errorMessage);
		callback.onFailure(stat);
	}

	@Override
	public final void onSuccess(Object response) {
		zznz emailLinkSignInResponse = (zznz) response;
		// The response's three values are reordered into the token: zzb() first, then zza(), then
		// zzc() boxed as a Long, with "Bearer" as the fixed type.
		zzni accessToken = new zzni(emailLinkSignInResponse.zzb(), emailLinkSignInResponse.zza(), Long.valueOf(emailLinkSignInResponse.zzc()), "Bearer");
		// The last argument is this callback, which acts as the response context for the follow-up
		// account request, and Boolean.TRUE is passed where the other token callbacks pass FALSE.
		RequestSender.sendCredentialWithoutStatus(requestSender, accessToken, null, Boolean.TRUE, callback, this);
	}
}

/*
 * Shares the outcome of one SMS code request with every callback waiting on the same phone number.
 * Both paths look up the pending entry in the retriever by number; a missing entry means nothing
 * is waiting and the event is dropped.
 */
package auth.internal.requests;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzak;

public final class SmsCodeRequestCallback extends RequestCallback {
	public final SmsCodeRetriever retriever;
	public final String phoneNumber;

	public SmsCodeRequestCallback(SmsCodeRetriever retriever, RequestCallback callback, String phoneNumber) {
		// Uses the wrapped callback's handler and logger, so this callback reports through the
		// same channel.
		super(callback.handler, callback.logger);
		this.retriever = retriever;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void onFailure(Status status) {
		SmsCodeRetriever.logger.e("SMS verification code request failed: ".concat(String.valueOf(CommonStatusCodes.getStatusCodeString(status.getStatusCode()))) + " " + status.getStatusMessage());
		PendingSmsRequest request = retriever.pending.get(phoneNumber);
		if (request == null) {
			return;
		}

		for (RequestCallback callback : request.callbacks) {
			callback.onFailure(status);
		}
		// The entry is removed only after every waiting callback has been told, so a failed number
		// can be requested again.
		retriever.remove(phoneNumber);
	}

	@Override
	public final void onCodeSent(String verificationId) {
		SmsCodeRetriever.logger.d("onCodeSent");
		PendingSmsRequest request = retriever.pending.get(phoneNumber);
		if (request == null) {
			return;
		}
		for (RequestCallback callback : request.callbacks) {
			callback.onCodeSent(verificationId);
		}
		// The entry stays in the map and is marked sent with the verification id, so later steps
		// can find it.
		request.sent = true;
		request.code = verificationId;
		// The next step is chosen in order: a timeout of 0 or less schedules the timeout even when
		// auto is set; a positive timeout without auto starts listening; with auto set,
		// verification is sent only when zzak.zzb() returns false for the token.
		if (request.timeout <= 0L) {
			retriever.scheduleTimeout(phoneNumber);
		} else if (!request.auto) {
			retriever.startListening(phoneNumber);
		} else if (!zzak.zzb(request.token)) {
			SmsCodeRetriever.sendVerification(retriever, phoneNumber);
		}
	}
}

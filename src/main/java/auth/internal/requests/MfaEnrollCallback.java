/*
 * Finishes a multi-factor enrollment: when the first response arrives, its token value is copied
 * into the stored request, which is then sent to the finalize endpoint with a new callback built
 * on this one.
 */
package auth.internal.requests;

import common.RequestUtils;
import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zzni;

public final class MfaEnrollCallback implements ResponseCallback {
	public final zzms request;
	public final RequestSender requestSender;
	public final RequestCallback callback;

	public MfaEnrollCallback(RequestSender requestSender, zzms request, RequestCallback callback) {
		this.requestSender = requestSender;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final void onError(String errorMessage) {
		Status stat = Utils.toStatus(errorMessage);
		callback.onFailure(stat);
	}

	@Override
	public final void onSuccess(Object response) {
		// The response must be a zzni; its zzc() value is written into the stored request, so the
		// request is changed in place before it is sent.
		zzni token = (zzni) response;
		request.zza(token.zzc());
		AuthRequestPool apiClient = requestSender.apiClient;
		zzms request = this.request;
		RequestCallbackFinal callback2 = new RequestCallbackFinal(this);
		// The pool must be an AuthRequestQueue, since the endpoint builder and API key are read
		// from that type; any other pool throws ClassCastException.
		AuthRequestQueue queue = (AuthRequestQueue) apiClient;
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback2);
		RequestBuilder endpoint = queue.mfaRequestBuilder;
		// The URL joins "/mfaEnrollment:finalize" with the queue's API key, and the reply is
		// parsed as zzmr and delivered to the RequestCallbackFinal that wraps this callback.
		RequestUtils.sendRequest(endpoint.buildUrl("/mfaEnrollment:finalize", queue.apiKey), request, callback2, zzmr.class, endpoint.options);
	}
}

/*
 * Runs a SendSignInLinkTask against a connected client: it connects the task to its completion
 * source, then sends the link request to the service in one of two forms.
 */
package auth.internal.requests;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SendEmailLinkCall implements RemoteCall {
	public final SendSignInLinkTask request;

	public SendEmailLinkCall(SendSignInLinkTask request) {
		this.request = request;
	}

	@Override
	public final void accept(Object client, Object callback) throws RemoteException {
		SendSignInLinkTask request = this.request;
		ApiClient apiClient = (ApiClient) client;
		TaskCompletionSource completionSource = (TaskCompletionSource) callback;
		// The TaskCallback is set before the call so the service's reply can complete the task.
		request.callback = new TaskCallback<>(request, completionSource);
		// With isRemote set, only the request's zza() value is sent; otherwise the full request
		// object goes to the request-style method.
		if (request.isRemote) {
			apiClient.getService().sendSignInLinkToEmail(request.request.zza(), request.remoteCallback);
		} else {
			apiClient.getService().sendSignInLinkToEmailRequest(request.request, request.remoteCallback);
		}
	}
}

/*
 * Runs a SignInWithPhoneTask on a connected client: it connects the task to its completion source,
 * then sends the phone sign-in request in one of two forms.
 */
package auth.internal.requests;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SignInWithPhoneCall implements RemoteCall {
	public final SignInWithPhoneTask task;

	public SignInWithPhoneCall(SignInWithPhoneTask task) {
		this.task = task;
	}

	@Override
	public final void accept(Object apiClient, Object completionSource) throws RemoteException {
		SignInWithPhoneTask task = this.task;
		ApiClient apiClient2 = (ApiClient)apiClient;
		TaskCompletionSource completionSource2 = (TaskCompletionSource) completionSource;
		// The TaskCallback must exist before the service call, because the reply completes the
		// task through it.
		task.callback = new TaskCallback<>(task, completionSource2);
		// With isRemote set, only the request's zza() value is sent; otherwise the full request
		// object goes to the request-style method.
		if (task.isRemote) {
			apiClient2.getService().signInWithPhoneNumber(task.request.zza(), task.remoteCallback);
		} else {
			apiClient2.getService().signInWithPhoneNumberRequest(task.request, task.remoteCallback);
		}
	}
}

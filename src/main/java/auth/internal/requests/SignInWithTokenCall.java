/*
 * Sends an email and password sign-in for an existing task's user. It connects the task to its
 * completion source, then calls the service either with separate arguments or with one wrapped
 * request.
 */
package auth.internal.requests;

import android.os.RemoteException;

import auth.EmailCredential;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.zzko;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SignInWithTokenCall implements RemoteCall {
	public final SignInWithTokenTask task;

	public SignInWithTokenCall(SignInWithTokenTask task) {
		this.task = task;
	}

	@Override
	public final void accept(Object apiClient, Object completionSource) throws RemoteException {
		SignInWithTokenTask task = this.task;
		ApiClient apiClient2 = (ApiClient) apiClient;
		TaskCompletionSource completionSource2 = (TaskCompletionSource) completionSource;
		// The TaskCallback is set first so the service's reply can complete the task.
		task.callback = new TaskCallback<>(task, completionSource2);
		if (task.isRemote) {
			AuthTokenService tokenService = apiClient2.getService();
			EmailCredential credential = task.credential;
			// The remote path passes the credential's email and password plus the task user's
			// zze() value as three separate arguments.
			tokenService.signInWithEmailCredential(credential.email, credential.password, task.user.zze(), task.remoteCallback);
		} else {
			EmailCredential credential = task.credential;
			// The non-remote path wraps the same three values in a zzko request; both branches
			// need task.user to be non-null.
			apiClient2.getService().signInWithEmailCredentialRequest(new zzko(credential.email, credential.password, task.user.zze()), task.remoteCallback);
		}
	}
}

/*
 * Signs in with an email credential: the constructor wraps the credential in a request,
 * SendEmailLinkCall sends it, and deliverResult builds the user from the account response and
 * returns it inside a SignInResult.
 */
package auth.internal.requests;

import auth.EmailCredential;
import auth.model.AuthUser;
import auth.model.SignInResult;
import auth.model.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzlm;

@VisibleForTesting
public final class SendSignInLinkTask extends AuthApiCallTask<Object, UserUpdateCallback> {
	public final zzlm request;

	public SendSignInLinkTask(EmailCredential credential) {
		super(2);
		// A null credential throws NullPointerException with the given message before the request
		// is built.
		Preconditions.checkNotNull(credential, "credential cannot be null");
		request = new zzlm(credential);
	}

	@Override
	public final void deliverResult() {
		// The user is built from the account response set on this task, so deliverResult must run
		// only after that response has arrived.
		AuthUser user = UserFactory.buildUser(app, this.accountResponse);
		updateCallback.onUserUpdated(token, user);
		SignInResult result = new SignInResult(user);
		// The task is marked completed before the result is handed over, just as in the other
		// tasks here.
		this.completed = true;
		callback.setResult(result, null);
	}

	@Override
	public final TaskApiCall<ApiClient, Object> getApiCall() {
		return TaskApiCall.<ApiClient, Object>builder().run(new SendEmailLinkCall(this)).build();
	}

	@Override
	public final String getOperationName() {
		return "sendSignInLinkToEmail";
	}
}

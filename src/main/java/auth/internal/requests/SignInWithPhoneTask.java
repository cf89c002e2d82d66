/*
 * Signs in with a phone credential and optional tenant id: the constructor wraps both in a
 * request, SignInWithPhoneCall sends it, and deliverResult builds the user and returns it in a
 * SignInResult.
 */
package auth.internal.requests;

import auth.PhoneCredential;
import auth.model.AuthUser;
import auth.model.SignInResult;
import auth.model.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzlo;

@VisibleForTesting
public final class SignInWithPhoneTask extends AuthApiCallTask<Object, UserUpdateCallback> {
	public final zzlo request;

	public SignInWithPhoneTask(PhoneCredential credential, String tenantId) {
		super(2);
		// Only the credential is checked; tenantId goes into the request as given, null included.
		Preconditions.checkNotNull(credential);
		this.request = new zzlo(credential, tenantId);
	}

	@Override
	public final void deliverResult() {
		// Depends on the account response having been stored on the task before this runs.
		AuthUser user = UserFactory.buildUser(app, this.accountResponse);
		updateCallback.onUserUpdated(token, user);
		SignInResult result = new SignInResult(user);
		// The task is marked completed before the result reaches the task callback.
		this.completed = true;
		callback.setResult(result, null);
	}

	@Override
	public final TaskApiCall<ApiClient, Object> getApiCall() {
		return TaskApiCall.<ApiClient, Object>builder().run(new SignInWithPhoneCall(this)).build();
	}

	@Override
	public final String getOperationName() {
		return "signInWithPhoneNumber";
	}
}

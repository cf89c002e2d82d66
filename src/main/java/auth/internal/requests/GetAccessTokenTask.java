/*
 * Exchanges a refresh token for an access token: the constructor wraps the refresh token in a
 * request, GetAccessTokenCall sends it, and deliverResult publishes the returned token to the
 * update callback and as a parsed TokenResult.
 */
package auth.internal.requests;

import android.text.TextUtils;

import auth.TokenResult;
import auth.model.TokenParser;
import auth.model.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzkk;

@VisibleForTesting
public final class GetAccessTokenTask extends AuthApiCallTask<TokenResult, UserUpdateCallback> {

	public final zzkk request;

	/**
	 * An empty or null refresh token fails here with an IllegalArgumentException, before any
	 * request exists.
	 */
	public GetAccessTokenTask(String info) {
		super(1);
		Preconditions.checkNotEmpty(info, "refresh token cannot be null");
		this.request = new zzkk(info);
	}

	@Override
	public final void deliverResult() {
		// If the returned token has an empty zzb() value, it is filled in from the request, so the
		// update callback always receives a token that has one.
		if (TextUtils.isEmpty(this.token.zzb())) {
			this.token.zzb(this.request.zza());
		}

		updateCallback.onUserUpdated(this.token, this.user);
		// The result comes from parsing the token's zzc() string, not from the server response as
		// a whole.
		TokenResult tokenResult = TokenParser.parse(this.token.zzc());
		// The task is marked completed before the result is handed to the task callback.
		this.completed = true;
		this.callback.setResult(tokenResult, null);
	}

	@Override
	public final TaskApiCall<ApiClient, TokenResult> getApiCall() {
		return TaskApiCall.<ApiClient, TokenResult>builder().run(new GetAccessTokenCall(this)).build();
	}

	@Override
	public final String getOperationName() {
		return "getAccessToken";
	}
}

/*
 * Checks a token response and, when the response is complete, turns it into a bearer token and
 * continues to the account request through RequestSender.
 */
package auth.internal.requests;

import android.text.TextUtils;

import shared.util.Utils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznk;
import com.google.android.gms.internal.firebase_auth_api.zzor;

public final class TokenCallback implements ResponseCallback {
    public final SignInRequest helper;

    public TokenCallback(SignInRequest signInRequest) {
        this.helper = signInRequest;
    }

    @Override
    public final void onError(String errorMessage) {
		Status stat = Utils.toStatus(errorMessage);
		helper.callback.onFailure(stat);
    }

    @Override
    public final void onSuccess(Object response) {
        zzor tokenResponse = (zzor) response;

        // If either value is empty, the request fails with the Status mapped from
        // "INTERNAL_SUCCESS_SIGN_OUT" and no account request is sent.
        if (TextUtils.isEmpty(tokenResponse.zza()) || TextUtils.isEmpty(tokenResponse.zzb())) {
			Status stat = Utils.toStatus("INTERNAL_SUCCESS_SIGN_OUT");
			helper.callback.onFailure(stat);
            return;
        }

		// The remaining time comes from zznk.zza() applied to the same zza() value that also
		// becomes the token's second field.
		long remaining = zznk.zza(tokenResponse.zza());
		zzni accessToken = new zzni(tokenResponse.zzb(), tokenResponse.zza(), Long.valueOf(remaining), "Bearer");
		// Boolean.FALSE is passed, unlike the email-link path, and this callback serves as the
		// response context.
		RequestSender.sendCredentialWithoutStatus(helper.requestSender, accessToken, null,  Boolean.FALSE, helper.callback, this);
    }
}

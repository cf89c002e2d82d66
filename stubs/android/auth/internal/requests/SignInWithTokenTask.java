// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: an e-mail and password sign-in.
package auth.internal.requests;

import auth.EmailCredential;
import auth.model.AuthUser;
import auth.model.SignInResult;
import auth.model.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;

public final class SignInWithTokenTask extends AuthApiCallTask<Object, UserUpdateCallback> {
    public final EmailCredential credential;

    public SignInWithTokenTask(EmailCredential credential) {
        super(2);
        this.credential = credential;
    }

    @Override
    public void deliverResult() {
        AuthUser signedIn = UserFactory.buildUser(app, accountResponse);
        updateCallback.onUserUpdated(token, signedIn);
        completed = true;
        callback.setResult(new SignInResult(signedIn), null);
    }

    @Override
    public TaskApiCall<ApiClient, Object> getApiCall() {
        return TaskApiCall.<ApiClient, Object>builder().run(new SignInWithTokenCall(this)).build();
    }

    @Override
    public String getOperationName() {
        return "signInWithEmailAndPassword";
    }
}

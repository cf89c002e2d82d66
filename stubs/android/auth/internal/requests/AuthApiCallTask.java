// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: one auth call run through the Play services API.
package auth.internal.requests;

import app.AppInstance;
import auth.model.AuthUser;
import auth.model.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth_api.zzmz;
import com.google.android.gms.internal.firebase_auth_api.zzni;

public abstract class AuthApiCallTask<R, C extends UserUpdateCallback> {
    /** Kind of call. */
    public final int type;
    public AppInstance app;
    public AuthUser user;
    public C updateCallback;
    /** Token and account data the service answered with. */
    public zzni token;
    public zzmz accountResponse;
    public TaskCallback<R> callback;
    /** Calls go to the remote service with plain arguments rather than request objects. */
    public boolean isRemote;
    public boolean completed;

    /** Takes the service's answer: a token and then the account data, then delivers the result. */
    public final ResponseCallback remoteCallback = new ResponseCallback() {
        @Override
        public void onError(String errorMessage) {
            completed = true;
            callback.setResult(null, new Exception(errorMessage));
        }

        @Override
        public void onSuccess(Object response) {
            if (response instanceof zzni) {
                token = (zzni) response;
            } else if (response instanceof zzmz) {
                accountResponse = (zzmz) response;
            }
            deliverResult();
        }
    };

    public AuthApiCallTask(int type) {
        this.type = type;
    }

    public abstract void deliverResult();

    public abstract TaskApiCall<ApiClient, R> getApiCall();

    public abstract String getOperationName();
}

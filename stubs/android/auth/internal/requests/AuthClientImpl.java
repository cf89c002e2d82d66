// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the auth API client. There is no remote auth service:
// the client never connects and every call ends with the service-unavailable error.
package auth.internal.requests;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import auth.ActionCodeSettings;
import auth.VehicleSelectorScope;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.firebase_auth_api.zzkk;
import com.google.android.gms.internal.firebase_auth_api.zzko;
import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;

import common.RequestUtils;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public final class AuthClientImpl implements ApiClient {
    public final Context context;
    public final ApiKeyOptions options;

    private final AuthTokenService service = new AuthTokenService() {
        @Override
        public void getAccessToken(String refreshToken, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void getAccessTokenRequest(zzkk request, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void sendSignInLinkToEmail(ActionCodeSettings settings, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void sendSignInLinkToEmailRequest(zzlm request, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void signInWithPhoneNumber(VehicleSelectorScope credential, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void signInWithPhoneNumberRequest(zzlo request, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void signInWithEmailCredential(String email, String password, String tenantId, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }

        @Override
        public void signInWithEmailCredentialRequest(zzko request, ResponseCallback callback) {
            callback.onError(RequestUtils.SERVICE_UNAVAILABLE);
        }
    };

    public AuthClientImpl(Context context, Looper looper, ClientSettings clientSettings, ApiKeyOptions options,
                          ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        this.context = context;
        this.options = options;
    }

    @Override
    public AuthTokenService getService() {
        return service;
    }

    /**
     * Does nothing and never calls back, unlike a Play services BaseGmsClient, whose connect
     * starts binding to the remote service and reports the outcome through these callbacks; a
     * caller that waits on the callbacks gets no answer.
     */
    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
    }

    @Override
    public void disconnect(String reason) {
    }

    @Override
    public void disconnect() {
    }

    /**
     * Stays false even after connect, whereas a BaseGmsClient returns true once its remote service
     * is bound.
     */
    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }
}

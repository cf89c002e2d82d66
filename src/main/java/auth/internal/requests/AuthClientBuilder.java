/*
 * Turns the options passed in by the API framework into an AuthClientImpl, forwarding the context,
 * looper, settings and both connection listeners unchanged.
 */
package auth.internal.requests;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be an ApiKeyOptions; any other type throws ClassCastException before a
        // client is built.
        ApiKeyOptions apiKeyOptions = (ApiKeyOptions) options;
        return new AuthClientImpl(context, looper, clientSettings, apiKeyOptions, connectionCallbacks, onConnectionFailedListener);
    }
}

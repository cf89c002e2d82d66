// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the request pool of one API key. There is no sign-in
// server here, so every request ends with the service-unavailable error (common.RequestUtils).
package auth.internal.requests;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.zzmv;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zznd;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.firebase_auth_api.zzoi;
import com.google.android.gms.internal.firebase_auth_api.zzoq;

import common.RequestUtils;

/**
 * Each pool method posts its request to its own fixed path on the accounts URL builder, together
 * with the API key, and hands the callback to RequestUtils. The idToken argument of updateAccount
 * and verifyCredential is taken but not sent.
 */
public final class AuthRequestQueue implements AuthRequestPool {
    public final Context context;
    public final String apiKey;
    public final LogUtils logUtils;
    private final RequestSettings settings = new RequestSettings();
    public final RequestBuilder requestBuilder;
    public final RequestBuilder mfaRequestBuilder;

    public AuthRequestQueue(Context context, String apiKey, LogUtils logUtils) {
        this.context = context;
        this.apiKey = apiKey;
        this.logUtils = logUtils;
        this.requestBuilder = new RequestBuilder(RequestUtils.ACCOUNTS_URL, settings);
        this.mfaRequestBuilder = new RequestBuilder(RequestUtils.MFA_URL, settings);
    }

    public RequestSettings getSettings() {
        return settings;
    }

    private void post(String path, Object request, ResponseCallback callback) {
        RequestUtils.sendRequest(requestBuilder.buildUrl(path, apiKey), request, callback, Object.class, requestBuilder.options);
    }

    @Override
    public void sendRequest(zzmy request, ResponseCallback callback) {
        post("/account", request, callback);
    }

    @Override
    public void sendTokenRequest(zzmv request, ResponseCallback callback) {
        post("/token", request, callback);
    }

    @Override
    public void lookupAccount(zzmv request, ResponseCallback callback) {
        post("/lookup", request, callback);
    }

    @Override
    public void createUser(zzns request, ResponseCallback callback) {
        post("/createUser", request, callback);
    }

    @Override
    public void sendActionCode(zznd request, ResponseCallback callback) {
        post("/actionCode", request, callback);
    }

    @Override
    public void sendEmailLink(zzny request, ResponseCallback callback) {
        post("/emailLink", request, callback);
    }

    @Override
    public void sendUserRequest(zzny request, ResponseCallback callback) {
        post("/user", request, callback);
    }

    @Override
    public void signIn(zzoa request, ResponseCallback callback) {
        post("/signIn", request, callback);
    }

    @Override
    public void updateAccount(String idToken, zzoi request, ResponseCallback callback) {
        post("/update", request, callback);
    }

    @Override
    public void verifyCredential(String idToken, zzoq request, ResponseCallback callback) {
        post("/verifyCredential", request, callback);
    }
}

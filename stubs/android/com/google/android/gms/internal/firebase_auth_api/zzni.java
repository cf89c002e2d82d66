// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: an access token: refresh token, access token, lifetime in seconds and type.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzni {
    private static final long CREATED_SKEW_MS = 300_000L;
    private String refreshToken;
    private final String accessToken;
    private final Long expiresIn;
    private final String tokenType;
    private final long createdAt = System.currentTimeMillis();

    public zzni(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    /** Reads a token from its JSON form (refresh_token, access_token, expires_in, token_type). */
    public static zzni zzc(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new zzni(o.optString("refresh_token", null), o.optString("access_token", null),
                    o.has("expires_in") ? o.getLong("expires_in") : null, o.optString("token_type", "Bearer"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a token: " + json, e);
        }
    }

    /** True while the access token has more than five minutes left. */
    public boolean zza() {
        if (accessToken == null || expiresIn == null) return false;
        return System.currentTimeMillis() + CREATED_SKEW_MS < createdAt + expiresIn * 1000L;
    }

    /** Refresh token. */
    public String zzb() {
        return refreshToken;
    }

    public void zzb(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** Access token. */
    public String zzc() {
        return accessToken;
    }
}

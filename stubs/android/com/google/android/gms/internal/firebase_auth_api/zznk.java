// Stand-in for firebase-auth's internals (com.google.android.gms.internal.firebase_auth_api, not
// served by any registry), as the decompiled auth/internal/requests code calls them: reads the lifetime of an id token (a JWT).
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Base64;
import org.json.JSONObject;

public final class zznk {
    /** Seconds between the token's "iat" and "exp" claims; 0 when they cannot be read. */
    public static long zza(String idToken) {
        if (idToken == null) return 0L;
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return 0L;
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
            JSONObject claims = new JSONObject(payload);
            return claims.optLong("exp", 0L) - claims.optLong("iat", 0L);
        } catch (Exception e) {
            return 0L;
        }
    }
}

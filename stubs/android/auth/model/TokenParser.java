// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: reads the claims of an id token (a JWT).
package auth.model;

import android.util.Base64;

import auth.TokenResult;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TokenParser {
    public static TokenResult parse(String idToken) {
        Map<String, Object> claims = new HashMap<>();
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length >= 2) {
            try {
                JSONObject o = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
                for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    claims.put(key, o.get(key));
                }
            } catch (Exception e) {
                claims.clear();
            }
        }
        return new TokenResult(idToken, claims);
    }
}

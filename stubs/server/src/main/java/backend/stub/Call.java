// Stand-in for the app's backend: one u/<Method> request as the app's client sends it (JSON params,
// Authorization: Bearer <token>), with typed readers for the params and the token to hand back.
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;

final class Call {
    final String method;
    final JsonNode params;
    final String accessToken;
    final String userAgent;
    final State state;
    /** Set by a handler to send X-GRYPHON-SET-ACCESS-TOKEN ("unset" ends the session on the client). */
    String setAccessToken;

    Call(String method, JsonNode params, String authorization, String userAgent, State state) {
        this.method = method;
        this.params = params;
        this.userAgent = userAgent;
        this.state = state;
        String token = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = authorization.substring(7).trim();
        }
        this.accessToken = token == null || token.isEmpty() ? null : token;
    }

    /** The signed-in user, or AUTHORIZATION_REQUIRED / INVALID_ACCESS_TOKEN. */
    Model.User user() {
        return state.userForToken(accessToken);
    }

    JsonNode node(String key) {
        JsonNode n = params.get(key);
        return n == null || n.isNull() ? null : n;
    }

    String str(String key) {
        String v = optStr(key);
        if (v == null) throw ApiError.badRequest(key + " is required");
        return v;
    }

    String optStr(String key) {
        JsonNode n = node(key);
        return n == null ? null : n.asText();
    }

    /** A StringValue field: {"value": "..."}; a bare string is read too. */
    String sv(String key) {
        return wrapped(node(key));
    }

    static String wrapped(JsonNode n) {
        if (n == null || n.isNull()) return null;
        if (n.isObject()) {
            JsonNode v = n.get("value");
            return v == null || v.isNull() ? null : v.asText();
        }
        return n.asText();
    }

    Long timestamp(String key) {
        String v = sv(key);
        return v == null ? null : Long.parseLong(v);
    }

    Boolean boolValue(String key) {
        String v = sv(key);
        return v == null ? null : Boolean.parseBoolean(v);
    }

    int integer(String key, int fallback) {
        JsonNode n = node(key);
        if (n == null) return fallback;
        if (n.isObject()) n = n.get("value");
        return n == null || n.isNull() ? fallback : n.asInt();
    }

    boolean bool(String key) {
        JsonNode n = node(key);
        return n != null && n.asBoolean();
    }

    List<String> strings(String key) {
        return Json.strings(node(key));
    }

    Model.Loc loc(String key) {
        return Model.Loc.fromJson(node(key));
    }

    Model.Loc requiredLoc(String key) {
        Model.Loc l = loc(key);
        if (l == null) throw ApiError.badRequest(key + " is required");
        return l;
    }

    List<Model.Loc> locs(String key) {
        List<Model.Loc> out = new java.util.ArrayList<>();
        JsonNode n = node(key);
        if (n != null && n.isArray()) for (JsonNode e : n) {
            Model.Loc l = Model.Loc.fromJson(e);
            if (l != null) out.add(l);
        }
        return out;
    }
}

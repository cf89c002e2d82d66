// Stand-in for the app's backend: the table of u/<Method> handlers; each call runs under the state lock.
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.Map;
import java.util.TreeMap;

final class Backend {
    interface Handler {
        JsonNode handle(Call call);
    }

    final State state;
    final Map<String, Handler> handlers = new TreeMap<>();

    Backend(State state) {
        this.state = state;
        Accounts.register(this);
        Places.register(this);
        Rides.register(this);
        Payments.register(this);
    }

    void on(String method, Handler handler) {
        if (handlers.put(method, handler) != null) throw new IllegalStateException("twice: " + method);
    }

    JsonNode call(Call call) {
        Handler h = handlers.get(call.method);
        if (h == null) throw new ApiError(404, "BAD_REQUEST", "unknown method u/" + call.method);
        synchronized (state) {
            JsonNode reply = h.handle(call);
            return reply == null ? Json.obj() : reply;
        }
    }
}

// Stand-in for the app's backend: a failed call, sent as an HTTP error status with an ErrorDTO body
// {code, message, extra} (or as an ERROR event on the ride stream).
package backend.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Map;

final class ApiError extends RuntimeException {
    final int status;
    final String code;
    final Map<String, String> extra;

    ApiError(int status, String code, String message, Map<String, String> extra) {
        super(message);
        this.status = status;
        this.code = code;
        this.extra = extra;
    }

    ApiError(int status, String code, String message) {
        this(status, code, message, null);
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, "BAD_REQUEST", message);
    }

    static ApiError notFound(String what) {
        return new ApiError(400, "BAD_REQUEST", what + " does not exist");
    }

    ObjectNode toJson() {
        return Json.obj("code", code, "message", getMessage(), "extra", extra);
    }
}

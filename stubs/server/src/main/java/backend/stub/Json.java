// Stand-in for the app's backend: JSON helpers (Jackson trees) for the request params and the replies.
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Json {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JsonNodeFactory F = JsonNodeFactory.instance;

    private Json() {
    }

    /** An object of the given key/value pairs; null values are left out (the client reads them as null). */
    static ObjectNode obj(Object... kv) {
        ObjectNode node = F.objectNode();
        for (int i = 0; i < kv.length; i += 2) {
            put(node, (String) kv[i], kv[i + 1]);
        }
        return node;
    }

    static ObjectNode put(ObjectNode node, String key, Object value) {
        if (value != null) {
            node.set(key, toNode(value));
        }
        return node;
    }

    static JsonNode toNode(Object value) {
        if (value instanceof JsonNode) return (JsonNode) value;
        if (value instanceof String) return F.textNode((String) value);
        if (value instanceof Boolean) return F.booleanNode((Boolean) value);
        if (value instanceof Integer) return F.numberNode((Integer) value);
        if (value instanceof Long) return F.numberNode((Long) value);
        if (value instanceof Double) return F.numberNode((Double) value);
        if (value instanceof Enum) return F.textNode(((Enum<?>) value).name());
        if (value instanceof Collection) {
            ArrayNode array = F.arrayNode();
            for (Object o : (Collection<?>) value) array.add(toNode(o));
            return array;
        }
        if (value instanceof Map) {
            ObjectNode node = F.objectNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) put(node, String.valueOf(e.getKey()), e.getValue());
            return node;
        }
        throw new IllegalArgumentException("not JSON: " + value.getClass());
    }

    static ArrayNode arr(Collection<?> items) {
        return (ArrayNode) toNode(items);
    }

    static <T> ArrayNode arr(Collection<T> items, Function<T, ?> mapper) {
        ArrayNode array = F.arrayNode();
        for (T t : items) array.add(toNode(mapper.apply(t)));
        return array;
    }

    /** The wrappers the models use for optional values: StringValue, Int32Value, BoolValue, Timestamp. */
    static ObjectNode value(Object v) {
        return v == null ? null : obj("value", v);
    }

    static JsonNode parse(String text) {
        try {
            JsonNode node = text == null || text.isBlank() ? F.objectNode() : MAPPER.readTree(text);
            return node == null || node.isNull() ? F.objectNode() : node;
        } catch (Exception e) {
            throw ApiError.badRequest("malformed JSON: " + e.getMessage());
        }
    }

    static String write(JsonNode node) {
        try {
            return MAPPER.writeValueAsString(node);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> strings(JsonNode array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isArray()) for (JsonNode n : array) out.add(n.asText());
        return out;
    }
}

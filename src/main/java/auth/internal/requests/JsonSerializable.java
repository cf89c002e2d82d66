/*
 * Marks types that can write themselves out as a JSON string.
 */
package auth.internal.requests;

import org.json.JSONException;

public interface JsonSerializable {
	String toJson() throws JSONException;
}

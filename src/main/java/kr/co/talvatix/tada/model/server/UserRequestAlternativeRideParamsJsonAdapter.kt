/*
 * Converts UserRequestAlternativeRideParams to and from a JSON object with one required string,
 * alternativeRideSuggestionToken. Reading loops over the object's names, stores the token when its
 * name matches, and skips every other name with its value. The token must be present and non-null,
 * or a JsonDataException reports the reader path. Writing refuses a null object and otherwise
 * emits the single field.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserRequestAlternativeRideParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequestAlternativeRideParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alternativeRideSuggestionToken")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "alternativeRideSuggestionToken")

    override fun fromJson(reader: JsonReader): UserRequestAlternativeRideParams {
        var alternativeRideSuggestionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, with the path of the offending value.
                0 -> alternativeRideSuggestionToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'alternativeRideSuggestionToken' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserRequestAlternativeRideParams(
            alternativeRideSuggestionToken = alternativeRideSuggestionToken ?: throw JsonDataException("Required property 'alternativeRideSuggestionToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRequestAlternativeRideParams?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe(), which handles
            // null before this method runs.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alternativeRideSuggestionToken")
        stringAdapter.toJson(writer, value.alternativeRideSuggestionToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestAlternativeRideParams)"
}

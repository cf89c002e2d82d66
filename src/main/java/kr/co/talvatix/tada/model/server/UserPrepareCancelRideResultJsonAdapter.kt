/*
 * Maps UserPrepareCancelRideResult to and from a JSON object of four string fields. fromJson reads
 * the names in any order and routes each through one shared string adapter into its own nullable
 * local. It skips unknown names, and after endObject it requires all four fields, so a response
 * missing any one of them fails as a whole. toJson writes the fields back in the same order as
 * options.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPrepareCancelRideResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPrepareCancelRideResult>() {
    /**
     * Indices 0 to 3 in this list are the when branches in fromJson; the order of names here need
     * not match the order in incoming JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelRideToken",
        "popupTitle", "popupBody", "popupActionButton")

    /**
     * One adapter serves all four properties because they share the non-null type String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cancelRideToken")

    override fun fromJson(reader: JsonReader): UserPrepareCancelRideResult {
        var cancelRideToken: String? = null
        var popupTitle: String? = null
        var popupBody: String? = null
        var popupActionButton: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null in any of the four fields throws at once with the reader's path, before
                // any later field is read.
                0 -> cancelRideToken = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'cancelRideToken' was null at ${reader.path}")
                1 -> popupTitle = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'popupTitle' was null at ${reader.path}")
                2 -> popupBody = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'popupBody' was null at ${reader.path}")
                3 -> popupActionButton = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'popupActionButton' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run in argument order, so when several fields are absent the
        // error names the first one; for example, {"popupBody":"x"} reports cancelRideToken.
        return UserPrepareCancelRideResult(
            cancelRideToken = cancelRideToken ?:
                    throw JsonDataException("Required property 'cancelRideToken' missing at ${reader.path}"),
            popupTitle = popupTitle ?:
                    throw JsonDataException("Required property 'popupTitle' missing at ${reader.path}"),
            popupBody = popupBody ?:
                    throw JsonDataException("Required property 'popupBody' missing at ${reader.path}"),
            popupActionButton = popupActionButton ?:
                    throw JsonDataException("Required property 'popupActionButton' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserPrepareCancelRideResult?) {
        // Null input is rejected instead of being written as JSON null; wrap this adapter with
        // nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelRideToken")
        stringAdapter.toJson(writer, value.cancelRideToken)
        writer.name("popupTitle")
        stringAdapter.toJson(writer, value.popupTitle)
        writer.name("popupBody")
        stringAdapter.toJson(writer, value.popupBody)
        writer.name("popupActionButton")
        stringAdapter.toJson(writer, value.popupActionButton)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPrepareCancelRideResult)"
}

/*
 * Reads and writes UserOpenWelneLiaParams as a JSON object whose only known key is "tripId".
 * Unknown keys are skipped. tripId must be a non-null string, and a null or absent value raises
 * JsonDataException with the reader's path.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserOpenWelneLiaParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserOpenWelneLiaParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tripId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tripId")

    override fun fromJson(reader: JsonReader): UserOpenWelneLiaParams {
        var tripId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against the one-entry options table, so 0 means "tripId" and -1
            // means any other key. If "tripId" appears more than once, the last one wins.
            when (reader.selectName(options)) {
                0 -> tripId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tripId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"tripId":"t1","other":[1,2]}, the array is skipped whole and the result has tripId
        // "t1".
        return UserOpenWelneLiaParams(
            tripId =  tripId ?: throw JsonDataException("Required property 'tripId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOpenWelneLiaParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always {"tripId":...} with no other keys, whatever extra keys the input
        // had.
        writer.beginObject()
        writer.name("tripId")
        stringAdapter.toJson(writer, value.tripId)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("UserOpenWelneLiaParams").append(')')
    }
}

/*
 * Converts RideCancellationCause to and from a JSON object with a single "value" name through
 * Moshi. Nothing is required: an absent value, a null value or an empty object all give a cause
 * whose value is null. Unknown names are skipped.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideCancellationCause.Reason

class RideCancellationCauseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideCancellationCause>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableValueAdapter: JsonAdapter<Reason?> = moshi.adapter(Reason::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): RideCancellationCause {
        var value: Reason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only "value" matches, at index 0, so every other name goes to -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableValueAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This cannot fail for a missing field, because value is nullable.
        return RideCancellationCause(
                value = value
        )
    }

    /**
     * The "value" name is always written, even when the reason is null, but a null cause throws.
     */
    override fun toJson(writer: JsonWriter, value_: RideCancellationCause?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "RideCancellationCause" + ")")
    }
}

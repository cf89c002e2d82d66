/*
 * Reads and writes a BoolValue as a JSON object whose only key is value, holding a non-null
 * boolean that goes through the adapter Moshi supplies for Boolean.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoolValueJsonAdapter(moshi: Moshi) : JsonAdapter<BoolValue>() {
    private val options = JsonReader.Options.of("value")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): BoolValue {
        var value_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key fails only after endObject;
                // other keys are skipped, and a repeated value key keeps the last one.
                0 -> value_ = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BoolValue(
                value = value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BoolValue?) {
        // Null is refused rather than written as JSON null, so callers who need nullable output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BoolValue)"
    }
}

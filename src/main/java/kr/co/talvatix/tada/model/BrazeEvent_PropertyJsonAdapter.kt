/*
 * Converts one BrazeEvent.Property to and from a JSON object with the string keys key and value,
 * both required and non-null. A single string adapter from Moshi serves both fields because they
 * share one type.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrazeEvent_PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<BrazeEvent.Property>() {
    /**
     * Index 0 maps to key and index 1 to value in fromJson, so this order and the branch numbers
     * must change together.
     */
    private val options = JsonReader.Options.of("key", "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): BrazeEvent.Property {
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'key' was null at ${reader.path}")
                // A null throws here, and a repeated key keeps its last value; if either field is
                // missing, the error comes when the object is built below.
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrazeEvent.Property(
                key = key ?: throw JsonDataException("Required property 'key' missing at ${reader.path}"),
                value = value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BrazeEvent.Property?) {
        // Refuses null instead of writing JSON null; wrap this adapter with nullSafe() for
        // nullable output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrazeEvent.Property)"
    }
}

/*
 * Converts RideDTO.Stopover to and from JSON objects with the keys address and createdAt. Reading
 * walks the object once and routes each key through a prebuilt Options table to the String or Long
 * adapter. It skips unknown keys and builds the Stopover only after endObject, failing if either
 * value was null or never seen. Writing requires a non-null value and emits both keys in a fixed
 * order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RideDTO_StopoverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideDTO.Stopover>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(RideDTO.Stopover)"

    override fun fromJson(reader: JsonReader): RideDTO.Stopover {
        var address: String? = null
        var createdAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for address, 1 for createdAt, or -1 for any other key, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'address' was null at ${reader.path}")

                1 -> createdAt = longAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'createdAt' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideDTO.Stopover(
            address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
            createdAt = createdAt ?: throw JsonDataException("Required property 'createdAt' missing at ${reader.path}")
        )
    }

    /**
     * Callers that need null support must wrap this adapter with nullSafe(), which deals with null
     * before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: RideDTO.Stopover?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}

/*
 * Converts TripDTO.DetailItem to and from a JSON object with two string members, key and value,
 * both required. fromJson accepts the members in any order, skips unknown keys and builds the item
 * only after the object ends, while toJson always writes key, then value. One String adapter from
 * Moshi serves both members.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripDTO_DetailItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDTO.DetailItem>() {

    val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): TripDTO.DetailItem {
        var _key: String? = null
        var _value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _key = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'key' was null at ${reader.path}")
                1 -> _value_ = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
            }
        }
        reader.endObject()

        // A member that is present but null has already failed while reading; a member that never
        // appeared fails here. The messages call the second property 'value_' even though its JSON
        // name is value.
        return TripDTO.DetailItem(
            _key ?: throw JsonDataException("Required property 'key' missing at ${reader.path}"),
            _value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripDTO.DetailItem?) {
        value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripDTO.DetailItem)"
}

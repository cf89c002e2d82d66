/*
 * Converts a BrazeEvent to and from a JSON object with eventName and properties. The properties
 * array goes to a list adapter that Moshi builds for List of BrazeEvent.Property, and that adapter
 * resolves each element's adapter through the same Moshi instance. Both keys are required and
 * non-null on read, unknown keys are skipped, and toJson always writes both keys in that order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrazeEventJsonAdapter(moshi: Moshi) : JsonAdapter<BrazeEvent>() {
    private val options = JsonReader.Options.of("eventName", "properties")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "eventName")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks the Property adapter
     * instead of treating elements as untyped values.
     */
    private val listOfPropertyAdapter = moshi.adapter<List<BrazeEvent.Property>>(Types.newParameterizedType(List::class.java, BrazeEvent.Property::class.java), emptySet(), "properties")

    override fun fromJson(reader: JsonReader): BrazeEvent {
        var eventName: String? = null
        var properties: List<BrazeEvent.Property>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'eventName' was null at ${reader.path}")
                // An empty array is accepted and yields an empty list; only a null value or a
                // missing key fails.
                1 -> properties = listOfPropertyAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'properties' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrazeEvent(
                eventName = eventName ?: throw JsonDataException("Required property 'eventName' missing at ${reader.path}"),
                properties = properties ?: throw JsonDataException("Required property 'properties' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: BrazeEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("properties")
        listOfPropertyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrazeEvent)"
    }
}

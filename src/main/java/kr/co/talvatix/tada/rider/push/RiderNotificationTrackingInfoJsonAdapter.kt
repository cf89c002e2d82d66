/*
 * Converts RiderNotificationTrackingInfo to and from JSON objects with the keys id, tag and type.
 * Reading walks the object key by key and fills local variables, then builds the record once the
 * object is closed. Writing always emits all three keys in a fixed order. Each value is delegated
 * to a Moshi adapter that is created once in the constructor.
 */
package kr.co.talvatix.tada.rider.push

import app.ride.model.NotificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RiderNotificationTrackingInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<RiderNotificationTrackingInfo>() {
    /**
     * Key order here sets the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tag", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "tag")

    private val nullableTypeAdapter: JsonAdapter<NotificationType?> =
            moshi.adapter<NotificationType?>(NotificationType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RiderNotificationTrackingInfo {
        var id: Int? = null
        var tag: String? = null
        var type: NotificationType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected at once, and the error includes the reader path.
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> tag = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id is checked again after the loop, because an absent id key leaves it null and the
        // object has no default for it.
        return RiderNotificationTrackingInfo(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                tag = tag, type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: RiderNotificationTrackingInfo?) {
        if (value == null) {
            // This adapter does not accept a null record; only a nullSafe wrapper can write one.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("tag")
        // tag and type are written even when null, so their keys always appear in the output.
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RiderNotificationTrackingInfo").append(')')
    }
}

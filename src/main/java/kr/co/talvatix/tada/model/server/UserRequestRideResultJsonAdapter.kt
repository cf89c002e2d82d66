/*
 * Reads and writes UserRequestRideResult as a JSON object with a single ride key, handing that
 * value to a RideDTO adapter obtained from the given Moshi instance.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO

class UserRequestRideResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequestRideResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ride")

    private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter<RideDTO?>(
        RideDTO::class.java,
        emptySet(),
        "ride",
    )

    /**
     * An absent key and a JSON null both give a result whose ride is null, and an empty object is
     * accepted; any other key is skipped without error.
     */
    override fun fromJson(reader: JsonReader): UserRequestRideResult? {
        var ride: RideDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ride = nullableRideDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserRequestRideResult(
            ride = ride,
        )
    }

    /**
     * Always names the ride key; a null ride is passed to the delegate as a null value, subject to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserRequestRideResult?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("ride")
        nullableRideDTOAdapter.toJson(writer, value.ride)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestRideResult)"
}

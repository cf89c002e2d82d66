/*
 * Converts UserRequestAlternativeRideResult to and from JSON, delegating the ride object to the
 * RideDTO adapter that Moshi supplies at construction. Reading leaves ride null if the key is
 * absent, accepts an explicit null, and discards unknown names together with their values, so
 * extra fields in the input do not stop parsing.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideDTO

class UserRequestAlternativeRideResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequestAlternativeRideResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ride")
    private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> =
        moshi.adapter(RideDTO::class.java, emptySet(), "ride")

    override fun fromJson(reader: JsonReader): UserRequestAlternativeRideResult {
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
        return UserRequestAlternativeRideResult(
            ride = ride,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRequestAlternativeRideResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride")
        nullableRideDTOAdapter.toJson(writer, value.ride)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserRequestAlternativeRideResult)"
}

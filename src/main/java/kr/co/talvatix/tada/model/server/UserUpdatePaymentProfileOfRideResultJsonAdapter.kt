/*
 * Reads and writes UserUpdatePaymentProfileOfRideResult as a JSON object with one key, ride, and
 * hands the ride body to the RideDTO adapter obtained from Moshi. Unlike the params adapter,
 * nothing here is required: a missing ride and a null ride both yield ride = null, and unknown
 * keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RideDTO

class UserUpdatePaymentProfileOfRideResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatePaymentProfileOfRideResult>() {
    val options: JsonReader.Options = JsonReader.Options.of("ride")
    val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter(RideDTO::class.java,
        emptySet(), "ride")
    override fun fromJson(reader: JsonReader): UserUpdatePaymentProfileOfRideResult? {
        // Stays null if the key never appears, which the constructor accepts.
        var ride: RideDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated ride key overwrites the earlier value, and there is no null check
                // because the field is nullable.
                0 -> ride = nullableRideDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdatePaymentProfileOfRideResult(
            ride = ride
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatePaymentProfileOfRideResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride")
        nullableRideDTOAdapter.toJson(writer, value.ride)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePaymentProfileOfRideResult)"
}

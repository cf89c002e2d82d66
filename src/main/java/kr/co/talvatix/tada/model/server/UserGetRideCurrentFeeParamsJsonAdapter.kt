/*
 * Reads and writes UserGetRideCurrentFeeParams as a one-key JSON object {"rideId": ...} using
 * Moshi's streaming reader and writer. fromJson requires rideId to be present and non-null and
 * ignores any other keys. If rideId appears more than once, the last value wins.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideCurrentFeeParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideCurrentFeeParams>() {

    val options: JsonReader.Options = JsonReader.Options.of("rideId")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "rideId")

    override fun fromJson(reader: JsonReader): UserGetRideCurrentFeeParams {
        var rideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null rideId throws here immediately, while an absent rideId is caught only by
                // the check after endObject.
                0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rideId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of an unknown key is skipped, so extra fields sent alongside
                    // rideId do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserGetRideCurrentFeeParams(
                rideId = rideId ?: throw JsonDataException(
                        "Required property 'rideId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideCurrentFeeParams?) {
        // A null value is refused outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value.rideId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideCurrentFeeParams)"
}

/*
 * Converts UserGetRideDriverVirtualPhoneNumberParams to and from the JSON object {"rideId":
 * "..."}. Reading accepts keys in any order and skips every key except rideId. It fails with
 * JsonDataException when rideId is null or absent. Writing emits exactly that one key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideDriverVirtualPhoneNumberParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideDriverVirtualPhoneNumberParams>() {

    /**
     * selectName returns 0 for rideId and -1 for anything else, and these are the only two cases
     * fromJson handles.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rideId")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "rideId")

    override fun fromJson(reader: JsonReader): UserGetRideDriverVirtualPhoneNumberParams {
        var rideId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If rideId appears twice, the later value replaces the earlier one.
                0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rideId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with rideId still null and throws "Required
        // property 'rideId' missing".
        return UserGetRideDriverVirtualPhoneNumberParams(
                rideId = rideId ?: throw JsonDataException(
                        "Required property 'rideId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideDriverVirtualPhoneNumberParams?) {
        // Writing null is refused rather than producing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value.rideId)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserGetRideDriverVirtualPhoneNumberParams)"
}

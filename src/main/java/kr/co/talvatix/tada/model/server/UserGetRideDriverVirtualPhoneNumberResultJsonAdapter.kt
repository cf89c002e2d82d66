/*
 * Converts UserGetRideDriverVirtualPhoneNumberResult to and from a JSON object whose single key is
 * driverVirtualPhoneNumber. fromJson walks the object's keys, keeps only that one, and builds the
 * result after endObject. A null value fails while the object is being read, and an absent key
 * fails when the result is built. toJson writes the same key back.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideDriverVirtualPhoneNumberResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideDriverVirtualPhoneNumberResult>() {

    /**
     * Any other key in the response makes selectName return -1, and that key is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("driverVirtualPhoneNumber")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "driverVirtualPhoneNumber")

    override fun fromJson(reader: JsonReader): UserGetRideDriverVirtualPhoneNumberResult {
        var driverVirtualPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The string is taken as read with no format check, so any non-null string is
                // accepted.
                0 -> driverVirtualPhoneNumber = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                                "Non-null value 'driverVirtualPhoneNumber' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before validation, so a missing key is reported only after the whole
        // object has been consumed.
        reader.endObject()
        return UserGetRideDriverVirtualPhoneNumberResult(
                driverVirtualPhoneNumber = driverVirtualPhoneNumber ?:
                        throw JsonDataException(
                                "Required property 'driverVirtualPhoneNumber' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideDriverVirtualPhoneNumberResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverVirtualPhoneNumber")
        stringAdapter.toJson(writer, value.driverVirtualPhoneNumber)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserGetRideDriverVirtualPhoneNumberResult)"
}

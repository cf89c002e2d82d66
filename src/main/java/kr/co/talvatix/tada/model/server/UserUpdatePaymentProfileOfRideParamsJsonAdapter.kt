/*
 * Converts UserUpdatePaymentProfileOfRideParams to and from a JSON object with the keys rideId and
 * paymentProfileId, using one shared String adapter for both. fromJson fills two nullable locals
 * while walking the object, then builds the instance only after endObject, failing if either key
 * was absent or null. toJson always writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUpdatePaymentProfileOfRideParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatePaymentProfileOfRideParams>() {
    /**
     * The position in this list is the index that selectName returns, so 0 is rideId and 1 is
     * paymentProfileId; reordering this list means reordering the when branches in fromJson too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rideId", "paymentProfileId")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rideId")
    override fun fromJson(reader: JsonReader): UserUpdatePaymentProfileOfRideParams? {
        var rideId: String? = null
        var paymentProfileId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from the missing-key check
                // after the loop; if a key repeats, its last value wins.
                0 -> rideId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'rideId' was null at ${reader.path}")
                1 -> paymentProfileId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'paymentProfileId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdatePaymentProfileOfRideParams(
            rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}"),
            paymentProfileId = paymentProfileId
                ?: throw JsonDataException("Required property 'paymentProfileId' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatePaymentProfileOfRideParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value.rideId)
        writer.name("paymentProfileId")
        stringAdapter.toJson(writer, value.paymentProfileId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePaymentProfileOfRideParams)"
}

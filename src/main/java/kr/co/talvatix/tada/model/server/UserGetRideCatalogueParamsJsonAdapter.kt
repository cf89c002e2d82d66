/*
 * Serializes UserGetRideCatalogueParams as a JSON object with rideType and rideRequestType, the
 * latter converted by whatever RideTiming adapter the Moshi instance supplies. fromJson requires
 * rideType to be present and non-null, accepts a missing or null rideRequestType, and skips
 * unknown keys; toJson writes both keys in that order.
 */
package kr.co.talvatix.tada.model.server

import app.ride.model.RideTiming
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideCatalogueParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetRideCatalogueParams>() {
    /**
     * Branch 0 in fromJson handles rideType and branch 1 rideRequestType, following this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rideType", "rideRequestType")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rideType"
    )

    val nullableRideRequestTypeAdapter: JsonAdapter<RideTiming?> = moshi.adapter(
        RideTiming::class.java,
        emptySet(),
        "rideRequestType"
    )

    override fun fromJson(reader: JsonReader): UserGetRideCatalogueParams {
        reader.beginObject()
        var rideTypeField: String? = null
        var rideRequestTypeField: RideTiming? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for rideType fails at once, reporting the path of the offending
                    // value.
                    rideTypeField = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'rideType' was null at ${reader.path}"
                    )
                }
                1 -> {
                    rideRequestTypeField = nullableRideRequestTypeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Example: {"rideRequestType": null, "x": 1} reaches here with rideType unset and throws;
        // {"rideType": "a"} yields rideType "a" with rideRequestType null.
        return UserGetRideCatalogueParams(
            rideTypeField ?: throw JsonDataException("Required property 'rideType' missing at ${reader.path}"),
            rideRequestTypeField
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideCatalogueParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideType")
        // rideType is non-null by type, so stringAdapter always receives a value here.
        stringAdapter.toJson(writer, value.rideType)
        writer.name("rideRequestType")
        nullableRideRequestTypeAdapter.toJson(writer, value.rideRequestType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideCatalogueParams)"
}

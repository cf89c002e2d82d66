/*
 * Converts RideCancellationReasonType to and from a two-key JSON object. Each key gets its own
 * adapter from Moshi, picked by the declared type of its property, and both adapters are fetched
 * once at construction. fromJson accepts either key, both keys or neither key, and skips any
 * others. toJson writes driver and then user.
 */
package kr.co.talvatix.tada.model

import app.ride.model.DriverCancelReason
import app.ride.model.RiderCancelReason

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [RideCancellationReasonType].
 */
class RideCancellationReasonTypeJsonAdapter(moshi: Moshi): JsonAdapter<RideCancellationReasonType>() {
    /**
     * Index 0 maps to driver and index 1 maps to user, so changing this order would swap which
     * adapter reads which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driver", "user")

    /**
     * The trailing underscore is the only thing that tells this adapter apart from the one for
     * user, and each adapter is used only for its own key.
     */
    private val nullableValueAdapter: JsonAdapter<RiderCancelReason?> =
        moshi.adapter<RiderCancelReason?>(RiderCancelReason::class.java, emptySet(), "driver")

    private val nullableValueAdapter_: JsonAdapter<DriverCancelReason?> =
        moshi.adapter<DriverCancelReason?>(DriverCancelReason::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): RideCancellationReasonType {
        // Keys that never appear stay null, so {} yields an instance with both reasons null.
        var driver: RiderCancelReason? = null
        var user: DriverCancelReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> driver = nullableValueAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so {"user":a,"user":b} keeps b.
                1 -> user = nullableValueAdapter_.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name has to be skipped before its value, whatever that value's
                    // shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideCancellationReasonType(
                driver = driver,
                user = user
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideCancellationReasonType?) {
        if (value_ == null) {
            // A null instance fails here, and only a nullSafe() wrapper turns it into JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        // Each reason goes through the same adapter that reads it, which keeps output readable by
        // fromJson.
        nullableValueAdapter.toJson(writer, value_.driver)
        writer.name("user")
        nullableValueAdapter_.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RideCancellationReasonType").append(')')
    }
}

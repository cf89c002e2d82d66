/*
 * Converts ride cancellation fee policies between JSON objects and RideCancellationFeePolicy.
 * Child adapters are fetched from the Moshi instance once, at construction, and reused on every
 * call. fromJson stores each known key in a local, skips unknown keys, and builds the policy only
 * after the object closes, which is when it checks that both integer properties were present.
 * toJson writes all five keys in a fixed order, with one integer adapter serving both the duration
 * and the fee.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [RideCancellationFeePolicy].
 */
class RideCancellationFeePolicyJsonAdapter(moshi: Moshi): JsonAdapter<RideCancellationFeePolicy>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so "cancellationFeeKrw"
     * gives 2; reordering them without updating the branches in fromJson would put values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancellationFeeType",
            "cancellationPenaltyDurationSeconds",
            "cancellationFeeKrw",
            "cancellationFeeDescription",
            "cancellationFeeCondition")

    /**
     * RideCancellationFeeType is annotated for a generated adapter, so the fee type appears in
     * JSON as a nested object such as {"value":"CANCELLATION_FEE"} and not as a bare string.
     */
    private val nullableRideCancellationFeeTypeAdapter: JsonAdapter<RideCancellationFeeType?> =
            moshi.adapter<RideCancellationFeeType?>(RideCancellationFeeType::class.java, emptySet(),
            "cancellationFeeType")

    /**
     * The duration and the fee both use this adapter; the name argument only labels errors raised
     * while looking up the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "cancellationPenaltyDurationSeconds")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter<StringValue?>(StringValue::class.java, emptySet(),
            "cancellationFeeDescription")

    override fun fromJson(reader: JsonReader): RideCancellationFeePolicy {
        var cancellationFeeType: RideCancellationFeeType? = null
        // Each local stays null until its key is read, so a key that never appears can still be
        // detected after the loop.
        var cancellationPenaltyDurationSeconds: kotlin.Int? = null
        var cancellationFeeKrw: kotlin.Int? = null
        var cancellationFeeDescription: StringValue? = null
        var cancellationFeeCondition: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cancellationFeeType = nullableRideCancellationFeeTypeAdapter.fromJson(reader)
                1 -> cancellationPenaltyDurationSeconds =
                        intAdapter.fromJson(reader) ?: throw
                        // A null from the adapter fails at once with the current path, which is a
                        // different error from the missing-key error raised after the loop.
                        JsonDataException("Non-null value 'cancellationPenaltyDurationSeconds' was null at ${reader.path}")
                2 -> cancellationFeeKrw = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'cancellationFeeKrw' was null at ${reader.path}")
                // A JSON null here leaves the description null without error, and a repeated key
                // overwrites the earlier value.
                3 -> cancellationFeeDescription = nullableStringValueAdapter.fromJson(reader)
                4 -> cancellationFeeCondition = nullableStringValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it has not consumed the name, so skipName must
                    // run first; skipValue then discards a value of any shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"cancellationFeeKrw":3000} the loop succeeds, but this step throws "Required
        // property 'cancellationPenaltyDurationSeconds' missing".
        return RideCancellationFeePolicy(
                cancellationFeeType = cancellationFeeType,
                cancellationPenaltyDurationSeconds = cancellationPenaltyDurationSeconds ?: throw
                        JsonDataException("Required property 'cancellationPenaltyDurationSeconds' missing at ${reader.path}"),
                cancellationFeeKrw = cancellationFeeKrw ?: throw
                        JsonDataException("Required property 'cancellationFeeKrw' missing at ${reader.path}"),
                cancellationFeeDescription = cancellationFeeDescription,
                cancellationFeeCondition = cancellationFeeCondition
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideCancellationFeePolicy?) {
        if (value_ == null) {
            // A null top-level value is rejected here, while a nullSafe() wrapper writes JSON null
            // in its place.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancellationFeeType")
        // Null properties still pass through their adapters, so whether their keys appear in the
        // output depends on the writer's serializeNulls setting.
        nullableRideCancellationFeeTypeAdapter.toJson(writer, value_.cancellationFeeType)
        writer.name("cancellationPenaltyDurationSeconds")
        intAdapter.toJson(writer, value_.cancellationPenaltyDurationSeconds)
        writer.name("cancellationFeeKrw")
        intAdapter.toJson(writer, value_.cancellationFeeKrw)
        writer.name("cancellationFeeDescription")
        nullableStringValueAdapter.toJson(writer, value_.cancellationFeeDescription)
        writer.name("cancellationFeeCondition")
        nullableStringValueAdapter.toJson(writer, value_.cancellationFeeCondition)
        writer.endObject()
    }

    /**
     * 56 is only the starting capacity of the builder and does not limit the length of the text.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RideCancellationFeePolicy").append(')')
    }
}

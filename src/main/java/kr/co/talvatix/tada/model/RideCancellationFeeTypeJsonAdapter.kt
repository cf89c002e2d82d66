/*
 * Reads and writes RideCancellationFeeType as a one-key object of the form {"value": ...}. The
 * enum adapter is fetched from Moshi once and reused. fromJson keeps the last "value" it reads and
 * skips any other key. toJson always emits the key, even when its value is null.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [RideCancellationFeeType].
 */
class RideCancellationFeeTypeJsonAdapter(moshi: Moshi): JsonAdapter<RideCancellationFeeType>() {
    /**
     * "value" is the only name, so selectName gives 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableValueAdapter: JsonAdapter<RideCancellationFeeType.Kind?> =
            moshi.adapter<RideCancellationFeeType.Kind?>(RideCancellationFeeType.Kind::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): RideCancellationFeeType {
        // A missing key and a JSON null both produce a type whose value is null, so {} is
        // accepted.
        var `value`: RideCancellationFeeType.Kind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's enum adapter throws JsonDataException when a string does not name a Kind
                // constant, for example "REFUND".
                0 -> `value` = nullableValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue because selectName leaves an unknown
                    // name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideCancellationFeeType(
                `value` = `value`
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideCancellationFeeType?) {
        if (value_ == null) {
            // A null argument is rejected instead of written, so callers that need JSON null must
            // use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableValueAdapter.toJson(writer, value_.`value`)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RideCancellationFeeType").append(')')
    }
}

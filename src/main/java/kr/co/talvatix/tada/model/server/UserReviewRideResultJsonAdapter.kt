/*
 * Converts UserReviewRideResult to and from a JSON object with Moshi, reading its single optional
 * property through a BoolValue delegate and ignoring every other name.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.BoolValue

class UserReviewRideResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReviewRideResult>() {

    /**
     * Only this name gets index 0; any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shouldAskAppSatisfaction")

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter<BoolValue?>(
        BoolValue::class.java, emptySet(), "shouldAskAppSatisfaction"
    )

    /**
     * The object is never rejected for content: an empty object {} gives shouldAskAppSatisfaction
     * = null, the same as an explicit null.
     */
    override fun fromJson(reader: JsonReader): UserReviewRideResult {
        reader.beginObject()
        var shouldAskAppSatisfaction: BoolValue? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value.
                0 -> shouldAskAppSatisfaction = nullableBoolValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReviewRideResult(
            shouldAskAppSatisfaction = shouldAskAppSatisfaction)
    }

    /**
     * A null root throws instead of writing JSON null; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: UserReviewRideResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written, and the BoolValue delegate decides how a null value is
        // output.
        writer.name("shouldAskAppSatisfaction")
        nullableBoolValueAdapter.toJson(writer, value_.shouldAskAppSatisfaction)
        writer.endObject()
    }

    /**
     * The text is 42 characters, within the 43 reserved.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UserReviewRideResult").append(')')
    }
}

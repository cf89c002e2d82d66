/*
 * Converts UserReviewRideParams to and from a JSON object with Moshi, using one delegate adapter
 * per property type that is looked up once in the constructor. fromJson reads the object's names
 * through the Options table, keeps each decoded value in a nullable local and builds the object
 * only after the closing brace, where the three required properties are checked. toJson writes all
 * six names in a fixed order through the same delegates.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserReviewRideParams.RideRatingTag
import kr.co.talvatix.tada.model.server.UserReviewRideParams.Tip

class UserReviewRideParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReviewRideParams>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rideId", "rideRating", "rideRatingTags", "reason", "tip", "preventSameDriverMatching"
    )

    /**
     * Delegates are resolved from Moshi here, so a type with no registered adapter fails when this
     * adapter is built, not while parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "rideId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "rideRating"
    )

    /**
     * The parameterized type tells Moshi the element type, so each list entry is read as a
     * RideRatingTag.
     */
    private val listOfRideRatingTagAdapter: JsonAdapter<List<RideRatingTag>> =
        moshi.adapter<List<RideRatingTag>>(
            Types.newParameterizedType(List::class.java, RideRatingTag::class.java), emptySet(),
            "rideRatingTags"
        )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter<StringValue?>(
            StringValue::class.java, emptySet(), "reason"
        )

    private val nullableTipAdapter: JsonAdapter<Tip?> = moshi.adapter<Tip?>(
        Tip::class.java, emptySet(), "tip"
    )

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter<BoolValue?>(
        BoolValue::class.java, emptySet(), "preventSameDriverMatching"
    )

    /**
     * For rideId, rideRating and rideRatingTags a null value and an absent name fail at different
     * points: null throws inside the loop, absence throws after it. For example
     * {"rideId":"r1","rideRating":5} is read fully and then fails on the missing rideRatingTags.
     */
    override fun fromJson(reader: JsonReader): UserReviewRideParams {
        reader.beginObject()
        var rideId: String? = null
        var rideRating: Int? = null
        var rideRatingTags: List<RideRatingTag>? = null
        var reason: StringValue? = null
        var tip: Tip? = null
        var preventSameDriverMatching: BoolValue? = null
        // A repeated name is decoded again and the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rideId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'rideId' was null at ${reader.path}"
                )
                1 -> rideRating = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'rideRating' was null at ${reader.path}"
                )
                2 -> rideRatingTags = listOfRideRatingTagAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'rideRatingTags' was null at ${reader.path}"
                )
                // For reason, tip and preventSameDriverMatching an explicit null and a missing
                // name both leave the local null.
                3 -> reason = nullableStringValueAdapter.fromJson(reader)
                4 -> tip = nullableTipAdapter.fromJson(reader)
                5 -> preventSameDriverMatching = nullableBoolValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReviewRideParams(
            rideId = rideId ?: throw JsonDataException("Required property 'rideId' missing at ${reader.path}"),
            rideRating = rideRating ?: throw JsonDataException("Required property 'rideRating' missing at ${reader.path}"),
            rideRatingTags = rideRatingTags ?: throw JsonDataException(
            "Required property 'rideRatingTags' missing at ${reader.path}"), reason = reason, tip = tip, preventSameDriverMatching =
            preventSameDriverMatching)
    }

    /**
     * A null root is rejected rather than written as JSON null; wrapping with nullSafe() is the
     * way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: UserReviewRideParams?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, nullable ones included, in the Options order; how a null value is
        // written is left to the delegates and the writer.
        writer.beginObject()
        writer.name("rideId")
        stringAdapter.toJson(writer, value_.rideId)
        writer.name("rideRating")
        intAdapter.toJson(writer, value_.rideRating)
        writer.name("rideRatingTags")
        listOfRideRatingTagAdapter.toJson(writer, value_.rideRatingTags)
        writer.name("reason")
        nullableStringValueAdapter.toJson(writer, value_.reason)
        writer.name("tip")
        nullableTipAdapter.toJson(writer, value_.tip)
        writer.name("preventSameDriverMatching")
        nullableBoolValueAdapter.toJson(writer, value_.preventSameDriverMatching)
        writer.endObject()
    }

    /**
     * The text is 42 characters, within the 44 reserved.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserReviewRideParams").append(')')
    }
}

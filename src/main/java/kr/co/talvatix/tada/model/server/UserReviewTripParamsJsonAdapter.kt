/*
 * Converts UserReviewTripParams to and from a JSON object with Moshi. fromJson collects the five
 * properties into nullable locals via Options indices, then builds the object, throwing
 * JsonDataException when a required one is null or missing. toJson writes the same five names in
 * Options order. Delegates are looked up once at construction, so the TripRatingTag list,
 * StringValue and Tip adapters must be available from the Moshi instance passed in.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserReviewTripParams.Tip
import kr.co.talvatix.tada.model.server.UserReviewTripParams.TripRatingTag

class UserReviewTripParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReviewTripParams>() {

    /**
     * selectName returns each name's position here, and fromJson's when branches 0 to 4 rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tripId", "tripRating", "tripRatingTags", "reason", "tip"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "tripId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "tripRating"
    )

    /**
     * A parameterized List type lets Moshi pick the TripRatingTag element adapter for each entry.
     */
    private val listOfTripRatingTagAdapter: JsonAdapter<List<TripRatingTag>> =
        moshi.adapter<List<TripRatingTag>>(
            Types.newParameterizedType(List::class.java, TripRatingTag::class.java), emptySet(),
            "tripRatingTags"
        )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter<StringValue?>(
            StringValue::class.java, emptySet(), "reason"
        )

    private val nullableTipAdapter: JsonAdapter<Tip?> = moshi.adapter<Tip?>(
        Tip::class.java, emptySet(), "tip"
    )

    /**
     * Names outside the table are skipped, so extra keys do not fail parsing. Required properties
     * fail on explicit null inside the loop and on absence after it:
     * {"tripId":"t1","tripRating":4,"tripRatingTags":null} fails inside the loop, while the same
     * object without tripRatingTags fails when the object is built.
     */
    override fun fromJson(reader: JsonReader): UserReviewTripParams {
        reader.beginObject()
        var tripId: String? = null
        var tripRating: Int? = null
        var tripRatingTags: List<TripRatingTag>? = null
        var reason: StringValue? = null
        var tip: Tip? = null
        // A duplicated name is decoded each time and the last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tripId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'tripId' was null at ${reader.path}")
                1 -> tripRating = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'tripRating' was null at ${reader.path}")
                2 -> tripRatingTags = listOfTripRatingTagAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'tripRatingTags' was null at ${reader.path}")
                // reason and tip accept an explicit null or a missing name alike, both leaving
                // null.
                3 -> reason = nullableStringValueAdapter.fromJson(reader)
                4 -> tip = nullableTipAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only after the loop, the first point at which a never-seen name is
        // known to be missing.
        return UserReviewTripParams(
            tripId = tripId ?: throw JsonDataException("Required property 'tripId' missing at ${reader.path}"),
            tripRating = tripRating ?: throw JsonDataException("Required property 'tripRating' missing at ${reader.path}"),
            tripRatingTags = tripRatingTags ?: throw JsonDataException(
            "Required property 'tripRatingTags' missing at ${reader.path}"), reason = reason, tip = tip)
    }

    /**
     * A null root throws; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserReviewTripParams?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written, reason and tip included even when null, and the delegates
        // decide how null values appear.
        writer.beginObject()
        writer.name("tripId")
        stringAdapter.toJson(writer, value_.tripId)
        writer.name("tripRating")
        intAdapter.toJson(writer, value_.tripRating)
        writer.name("tripRatingTags")
        listOfTripRatingTagAdapter.toJson(writer, value_.tripRatingTags)
        writer.name("reason")
        nullableStringValueAdapter.toJson(writer, value_.reason)
        writer.name("tip")
        nullableTipAdapter.toJson(writer, value_.tip)
        writer.endObject()
    }

    /**
     * The text is 42 characters, within the 43 reserved.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UserReviewTripParams").append(')')
    }
}

/*
 * Reads and writes UserOpenWelneLiaResult as a JSON object with one optional key, "rating".
 * fromJson has no required-field check, so an empty object {} yields a result with rating = null.
 * The rating value itself is handled by the adapter Moshi supplies for Int32Value, which must be
 * resolvable when this adapter is constructed.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Int32Value

class UserOpenWelneLiaResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserOpenWelneLiaResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): UserOpenWelneLiaResult {
        var rating: Int32Value? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent "rating" both end up as null, so the two cannot be
                // told apart after parsing.
                0 -> rating = nullableInt32ValueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserOpenWelneLiaResult(
            rating =  rating
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOpenWelneLiaResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        // Whether a null rating appears as "rating":null or is left out depends on the writer's
        // serializeNulls setting.
        nullableInt32ValueAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("UserOpenWelneLiaResult").append(')')
    }
}

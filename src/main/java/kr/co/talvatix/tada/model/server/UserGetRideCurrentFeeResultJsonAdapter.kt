/*
 * Maps UserGetRideCurrentFeeResult to and from a JSON object with two integer keys, both converted
 * by one shared Int adapter. fromJson accepts the keys in any order and skips unknown ones. It
 * builds the result only when both keys were seen with non-null values.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetRideCurrentFeeResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserGetRideCurrentFeeResult>() {

    /**
     * Index 0 is currentFeeKrw and index 1 is nextUpdateInterval, matching the branches in
     * fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("currentFeeKrw",
            "nextUpdateInterval")

    /**
     * One adapter converts both numbers. A value it cannot read as an Int makes it throw before
     * the null checks below are reached.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "currentFeeKrw")

    override fun fromJson(reader: JsonReader): UserGetRideCurrentFeeResult {
        // Boxed Int? locals let null stand for a key that has not been seen, which a primitive Int
        // could not express. A received 0 stays a valid value.
        var currentFeeKrw: Int? = null
        var nextUpdateInterval: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentFeeKrw = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'currentFeeKrw' was null at ${reader.path}")
                1 -> nextUpdateInterval = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'nextUpdateInterval' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"currentFeeKrw":3800} the loop succeeds, and this step throws because
        // nextUpdateInterval is missing.
        return UserGetRideCurrentFeeResult(
                currentFeeKrw = currentFeeKrw ?: throw JsonDataException(
                        "Required property 'currentFeeKrw' missing at ${reader.path}"),
                nextUpdateInterval = nextUpdateInterval ?: throw JsonDataException(
                        "Required property 'nextUpdateInterval' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideCurrentFeeResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentFeeKrw")
        intAdapter.toJson(writer, value.currentFeeKrw)
        writer.name("nextUpdateInterval")
        intAdapter.toJson(writer, value.nextUpdateInterval)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideCurrentFeeResult)"
}

/*
 * Maps UserGetRideAvailabilityResult to and from a JSON object holding isAvailable and issue.
 * fromJson buffers both values in nullable locals while scanning the object, ignores other keys
 * and requires isAvailable once the object is closed; toJson always writes both keys, isAvailable
 * first.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.RideAvailabilityIssue

class UserGetRideAvailabilityResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetRideAvailabilityResult>() {

    /**
     * This order sets what selectName returns: 0 for isAvailable, 1 for issue.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "issue")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isAvailable")


    val nullableRideAvailabilityIssueAdapter: JsonAdapter<RideAvailabilityIssue?> = moshi.adapter(RideAvailabilityIssue::class.java, kotlin.collections.emptySet(), "issue")

    override fun fromJson(reader: JsonReader): UserGetRideAvailabilityResult {
        // Null here means the key has not been seen yet, since a plain Boolean result cannot
        // express absence.
        var isAvailableField: Boolean? = null
        var issueField: RideAvailabilityIssue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> isAvailableField = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isAvailable' was null at ${reader.path}")
                // An absent or null issue both leave issueField null; a later duplicate key
                // replaces an earlier one.
                1 -> issueField = nullableRideAvailabilityIssueAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"issue": null} closes without isAvailable, so this throws JsonDataException;
        // {"isAvailable": true} returns a result with isAvailable true and issue null.
        return UserGetRideAvailabilityResult(isAvailableField ?: throw JsonDataException("Required property 'isAvailable' missing at ${reader.path}"), issueField)
    }

    override fun toJson(writer: JsonWriter, value: UserGetRideAvailabilityResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("issue")
        nullableRideAvailabilityIssueAdapter.toJson(writer, value.issue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetRideAvailabilityResult)"
}

/*
 * Reads and writes UserActivateUserParams as a JSON object with activationToken and
 * trackingIdentifiers, through Moshi. The constructor gets a String adapter and a
 * TrackingIdentifiers adapter from the given Moshi, and fromJson and toJson share them.
 * activationToken must be present and non-null. trackingIdentifiers gets no null check and stays
 * null when its key is absent.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.TrackingIdentifiers

class UserActivateUserParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivateUserParams>() {
    /**
     * Index 0 is activationToken and index 1 is trackingIdentifiers; any key not listed yields -1
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activationToken", "trackingIdentifiers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "activationToken")
    private val nullableTrackingIdentifiersAdapter: JsonAdapter<TrackingIdentifiers> =
        moshi.adapter(TrackingIdentifiers::class.java, emptySet(), "trackingIdentifiers")

    override fun toString(): String {
        val sb = StringBuilder(57)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserActivateUserParams")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserActivateUserParams {
        var activationToken: String? = null
        reader.beginObject()
        var trackingIdentifiers: TrackingIdentifiers? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activationToken = stringAdapter.fromJson(reader)
                    if (activationToken == null) throw JsonDataException(
                        "Non-null value 'activationToken' was null at ${reader.path}"
                    )
                }

                // No null check here: whatever the nested adapter returns is kept, and a missing
                // key leaves trackingIdentifiers null.
                1 -> trackingIdentifiers = nullableTrackingIdentifiersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only activationToken is required; its absence can be known only after every key has been
        // read.
        if (activationToken == null) {
            throw JsonDataException("Required property 'activationToken' missing at ${reader.path}")
        }
        return UserActivateUserParams(activationToken, trackingIdentifiers)
    }

    override fun toJson(writer: JsonWriter, params: UserActivateUserParams?) {
        if (params != null) {
            writer.beginObject()
            writer.name("activationToken")
            stringAdapter.toJson(writer, params.activationToken)
            writer.name("trackingIdentifiers")
            // The trackingIdentifiers key is written even when the value is null, leaving its
            // output to the nested adapter.
            nullableTrackingIdentifiersAdapter.toJson(writer, params.trackingIdentifiers)
            writer.endObject()
            return
        }
        // Refuses a null params instead of writing JSON null; wrap with nullSafe() to allow that.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}

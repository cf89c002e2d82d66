/*
 * Maps UserActivateUserResult to and from JSON as an empty object. Because options lists no names,
 * fromJson skips every key it meets and returns a new instance. toJson writes {} for a non-null
 * value and throws on null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserActivateUserResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivateUserResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        val sb = StringBuilder(59)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserActivateUserResult")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserActivateUserResult {
        reader.beginObject()
        while (reader.hasNext()) {
            // With no names in options, selectName always returns -1, so {"ok": true} is read and
            // discarded.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return UserActivateUserResult()
    }

    override fun toJson(writer: JsonWriter, result: UserActivateUserResult?) {
        if (result != null) {
            writer.beginObject()
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}

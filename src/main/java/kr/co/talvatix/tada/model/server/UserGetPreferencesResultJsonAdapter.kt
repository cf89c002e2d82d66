/*
 * Reads and writes UserGetPreferencesResult as a JSON object with the single key "preferences",
 * whose value goes through a UserPreferencesDTO adapter taken from the Moshi instance given at
 * construction. fromJson scans the names, keeps the value for "preferences" and skips the rest;
 * toJson always emits the key and lets the nested adapter write the value or null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.UserPreferencesDTO

class UserGetPreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPreferencesResult>() {

    val options: JsonReader.Options = JsonReader.Options.of("preferences")

    val nullableUserPreferencesDTOAdapter: JsonAdapter<UserPreferencesDTO?> = moshi.adapter(
        UserPreferencesDTO::class.java, kotlin.collections.emptySet(), "preferences"
    )

    override fun fromJson(reader: JsonReader): UserGetPreferencesResult {
        var s: UserPreferencesDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key leaves s null, so {} yields UserGetPreferencesResult(null); a
                // repeated key keeps the last value read.
                0 -> s = nullableUserPreferencesDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserGetPreferencesResult(s)
    }

    override fun toJson(writer: JsonWriter, value: UserGetPreferencesResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferences")
        nullableUserPreferencesDTOAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPreferencesResult)"
}

/*
 * Reads and writes UserUpdatePreferencesResult as a JSON object with the single key preferences,
 * and hands its body to the UserPreferencesDTO adapter from Moshi. No field is required: an absent
 * key and an explicit null both leave preferences null, and other keys are skipped.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.UserPreferencesDTO

class UserUpdatePreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatePreferencesResult>() {
    val options: JsonReader.Options = JsonReader.Options.of("preferences")
    val nullableUserPreferencesDTOAdapter: JsonAdapter<UserPreferencesDTO?> =
        moshi.adapter(UserPreferencesDTO::class.java, emptySet(), "preferences")
    override fun fromJson(reader: JsonReader): UserUpdatePreferencesResult? {
        var preferences: UserPreferencesDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If preferences appears twice, the later value replaces the earlier one.
                0 -> preferences = nullableUserPreferencesDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdatePreferencesResult(
            preferences = preferences
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatePreferencesResult?) {
        // A null result cannot be written directly; the exception is thrown before any output, so
        // nothing has been written to the writer.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferences")
        nullableUserPreferencesDTOAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePreferencesResult)"
}

/*
 * Serializes UserGetPreferencesParams as an empty JSON object. It reads one back by skipping every
 * name and value inside it. There are no delegate adapters, because the class has no fields.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetPreferencesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPreferencesParams>() {

    /**
     * With no names listed, selectName returns -1 for every key, so the loop only skips.
     */
    val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UserGetPreferencesParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any object, such as {"a":1,"b":[2]}, yields a new instance, and nothing from the input
        // is kept.
        return UserGetPreferencesParams()
    }

    override fun toJson(writer: JsonWriter, value: UserGetPreferencesParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPreferencesParams)"
}

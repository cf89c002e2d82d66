/*
 * Converts UserUpdatePushTokenParams to and from a JSON object whose only known key is pushToken.
 * fromJson tracks the token in a nullable local and throws JsonDataException when the value is an
 * explicit null or when the key never appears; toJson writes that single key.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUpdatePushTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatePushTokenParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("pushToken")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pushToken")
    override fun fromJson(reader: JsonReader): UserUpdatePushTokenParams? {
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The null check here catches {"pushToken": null}, while the check after endObject
                // catches an object with no pushToken key at all.
                0 -> pushToken = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'pushToken' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because of the elvis check, any object lacking pushToken, including {}, fails here
        // instead of building an instance.
        return UserUpdatePushTokenParams(
            pushToken = pushToken
                ?: throw JsonDataException("Required property 'pushToken' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatePushTokenParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushToken")
        stringAdapter.toJson(writer, value.pushToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatePushTokenParams)"
}

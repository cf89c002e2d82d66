/*
 * Converts between UserValidateNicknameParams and a JSON object holding a single string field,
 * nickname. fromJson walks the object's names through the options table, keeps the last nickname
 * seen and ignores other keys. It checks for a missing nickname only after the object is closed.
 * toJson writes the same one-field object back.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserValidateNicknameParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserValidateNicknameParams>() {
    val options: JsonReader.Options = JsonReader.Options.of("nickname")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")

    override fun fromJson(reader: JsonReader): UserValidateNicknameParams {
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "nickname" and -1 for any other name; a repeated nickname key
            // is read again and replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'nickname' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so an object that lacks the key, such as {}, fails here rather
        // than inside the loop.
        if (nickname == null) {
            throw JsonDataException("Required property 'nickname' missing at ${reader.path}")
        }
        return UserValidateNicknameParams(nickname)
    }

    override fun toJson(writer: JsonWriter, value: UserValidateNicknameParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserValidateNicknameParams)"
}

/*
 * Reads and writes the popup nested in UserGetPickupPointResult as a JSON object with two required
 * strings. One string adapter serves both fields. fromJson matches names against options, skips
 * unknown ones, and rejects a null value as soon as it is read. A missing key is found only after
 * endObject, when the constructor arguments are evaluated. toJson writes title and then message.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserGetPickupPointResult_ConfirmPopupJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPickupPointResult.ConfirmPopup>() {

    /**
     * title selects branch 0 and message selects branch 1 in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    /**
     * Shared by title and message, since both are non-null String.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): UserGetPickupPointResult.ConfirmPopup {
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // A literal null fails here with a 'was null' message, which keeps it apart
                    // from a key that is missing.
                    if (title == null) {
                        throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                    }
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so an object with neither key, such as {}, reports
        // title as missing and never reaches the message check.
        return UserGetPickupPointResult.ConfirmPopup(
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            message = message ?: throw JsonDataException("Required property 'message' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetPickupPointResult.ConfirmPopup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPickupPointResult.ConfirmPopup)"
}

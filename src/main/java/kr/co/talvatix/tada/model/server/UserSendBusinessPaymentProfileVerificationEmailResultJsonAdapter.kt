/*
 * Maps any JSON object to a fresh UserSendBusinessPaymentProfileVerificationEmailResult and writes
 * the type as an empty object. The options table is empty, so selectName returns -1 for every key
 * and fromJson discards all content.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSendBusinessPaymentProfileVerificationEmailResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSendBusinessPaymentProfileVerificationEmailResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSendBusinessPaymentProfileVerificationEmailResult)"
    }

    override fun fromJson(reader: JsonReader): UserSendBusinessPaymentProfileVerificationEmailResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each call returns a new instance, and since the class defines no equals, two parsed
        // results compare unequal.
        return UserSendBusinessPaymentProfileVerificationEmailResult()
    }

    override fun toJson(writer: JsonWriter, value: UserSendBusinessPaymentProfileVerificationEmailResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes {} regardless of the instance passed in.
        writer.beginObject()
        writer.endObject()
    }
}

/*
 * Reads and writes the empty payment-methods request as a JSON object, ignoring every key it finds
 * and writing {} back.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserListPaymentMethodsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListPaymentMethodsParams>() {
    /**
     * With no names, selectName returns -1 for every key, so the loop skips each name and value;
     * {"a":1} and {} both give a new instance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UserListPaymentMethodsParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserListPaymentMethodsParams()
    }

    /**
     * A null value throws here instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: UserListPaymentMethodsParams?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListPaymentMethodsParams)"
}

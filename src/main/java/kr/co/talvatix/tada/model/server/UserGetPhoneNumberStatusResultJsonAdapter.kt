/*
 * Converts UserGetPhoneNumberStatusResult to and from a JSON object with one boolean field.
 * fromJson walks the object's names and matches each against options by index. It reads the value
 * through booleanAdapter and skips names it does not know. toJson writes the single field back.
 * Null is rejected in both directions: a null or absent flag fails reading, and a null value fails
 * writing.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON adapter for generated class for moshi.
 */
class UserGetPhoneNumberStatusResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPhoneNumberStatusResult>() {

    /**
     * selectName returns index 0 for this name, and the when branch in fromJson relies on that
     * position.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isRegisteredPhoneNumber")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRegisteredPhoneNumber")

    override fun fromJson(reader: JsonReader): UserGetPhoneNumberStatusResult {
        // Stays null until the key is seen, so a missing key can be told apart from a false value.
        var isRegisteredPhoneNumber: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 for any other key, so extra keys
            // are skipped with their values instead of failing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isRegisteredPhoneNumber = this.booleanAdapter.fromJson(reader)
                    // A literal JSON null for the flag fails here, so the missing-key check after
                    // the loop only sees keys that never appeared.
                    if (isRegisteredPhoneNumber == null) {
                        throw JsonDataException("Non-null value 'isRegisteredPhoneNumber' was null at ${reader.path}")
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object had no isRegisteredPhoneNumber key; both {} and {"other":1}
        // throw here.
        if (isRegisteredPhoneNumber == null) {
            throw JsonDataException("Required property 'isRegisteredPhoneNumber' missing at ${reader.path}")
        }
        return UserGetPhoneNumberStatusResult(
            isRegisteredPhoneNumber = isRegisteredPhoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetPhoneNumberStatusResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRegisteredPhoneNumber")
        this.booleanAdapter.toJson(writer, value.isRegisteredPhoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPhoneNumberStatusResult)"
}

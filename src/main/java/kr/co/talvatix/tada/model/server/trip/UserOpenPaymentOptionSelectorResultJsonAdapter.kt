/*
 * Converts UserOpenPaymentOptionSelectorResult to and from a JSON object with the keys "option"
 * and "hasBusinessProfile". fromJson reads the keys in any order into local variables and builds
 * the result only after the whole object is consumed. toJson writes both keys in a fixed order.
 * The nested option goes to the adapter Moshi supplies for PaymentOption, so that adapter must be
 * resolvable when this one is constructed.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserOpenPaymentOptionSelectorResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserOpenPaymentOptionSelectorResult>() {
    /**
     * Each name's position here is its branch number in fromJson's when, so reordering the names
     * means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option", "hasBusinessProfile")

    private val nullablePaymentOptionAdapter:
            JsonAdapter<UserOpenPaymentOptionSelectorResult.PaymentOption?> =
        moshi.adapter(
            UserOpenPaymentOptionSelectorResult.PaymentOption::class.java,
            emptySet(), "option")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasBusinessProfile")

    override fun fromJson(reader: JsonReader): UserOpenPaymentOptionSelectorResult {
        var option: UserOpenPaymentOptionSelectorResult.PaymentOption? = null
        var hasBusinessProfile: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. selectName returns -1 for an unlisted
            // key without consuming it, so the name is skipped before its value.
            when (reader.selectName(options)) {
                0 -> option = nullablePaymentOptionAdapter.fromJson(reader)
                1 -> hasBusinessProfile = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hasBusinessProfile' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // hasBusinessProfile must be present and non-null, but option may be absent or null. For
        // example, {"hasBusinessProfile":true,"x":1} yields option = null and ignores "x".
        return UserOpenPaymentOptionSelectorResult(
            option =  option,
            hasBusinessProfile =  hasBusinessProfile ?: throw JsonDataException("Required property 'hasBusinessProfile' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserOpenPaymentOptionSelectorResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option")
        nullablePaymentOptionAdapter.toJson(writer, value.option)
        writer.name("hasBusinessProfile")
        booleanAdapter.toJson(writer, value.hasBusinessProfile)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UserOpenPaymentOptionSelectorResult").append(')')
    }
}

/*
 * Converts UserAcceptQuataTixParams to and from a JSON object with the keys acceptToken and
 * acceptingTermsIds, using Moshi. The constructor asks the given Moshi for a String adapter and a
 * List<String> adapter once, and fromJson and toJson reuse them for their fields. Reading matches
 * keys by their index in options, skips unknown keys, and rejects a null or absent value for
 * either field. Writing emits both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

class UserAcceptQuataTixParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAcceptQuataTixParams>() {
    /**
     * selectName returns 0 for acceptToken, 1 for acceptingTermsIds and -1 for any other key, so
     * this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptToken", "acceptingTermsIds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "acceptToken")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "acceptingTermsIds")

    override fun toString(): String {
        val sb = StringBuilder(69)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserAcceptQuataTixParams")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserAcceptQuataTixParams {
        var acceptToken: String? = null
        reader.beginObject()
        var acceptingTermsIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown entry such as "extra": 5 is consumed together with its value, so
                    // the loop moves on instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    acceptToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // caught after the loop.
                    if (acceptToken == null) throw JsonDataException(
                        "Non-null value 'acceptToken' was null at ${reader.path}"
                    )
                }

                1 -> {
                    acceptingTermsIds = listOfStringAdapter.fromJson(reader)
                    if (acceptingTermsIds == null) throw JsonDataException(
                        "Non-null value 'acceptingTermsIds' was null at ${reader.path}"
                    )
                }
            }
        }
        reader.endObject()
        // Checked only after the loop because keys may arrive in any order; a repeated key simply
        // overwrites the earlier value.
        if (acceptToken == null) {
            throw JsonDataException("Required property 'acceptToken' missing at ${reader.path}")
        }
        if (acceptingTermsIds == null) {
            throw JsonDataException("Required property 'acceptingTermsIds' missing at ${reader.path}")
        }
        return UserAcceptQuataTixParams(acceptToken, acceptingTermsIds)
    }

    override fun toJson(writer: JsonWriter, params: UserAcceptQuataTixParams?) {
        if (params != null) {
            writer.beginObject()
            writer.name("acceptToken")
            stringAdapter.toJson(writer, params.acceptToken)
            writer.name("acceptingTermsIds")
            listOfStringAdapter.toJson(writer, params.acceptingTermsIds)
            writer.endObject()
            return
        }
        // A null value is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
    }
}

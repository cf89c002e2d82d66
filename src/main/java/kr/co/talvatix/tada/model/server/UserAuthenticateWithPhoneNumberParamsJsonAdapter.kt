/*
 * Reads and writes UserAuthenticateWithPhoneNumberParams as a JSON object with phoneNumber,
 * password and trackingIdentifiers, through Moshi. Adapters are fetched once in the constructor:
 * one String adapter for both phoneNumber and password, and one for the nested
 * trackingIdentifiers. fromJson walks the object's keys in any order, skips unknown ones, and
 * fails on a null or missing phoneNumber or password. toJson always writes all three keys in a
 * fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.TrackingIdentifiers

class UserAuthenticateWithPhoneNumberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAuthenticateWithPhoneNumberParams>() {
    /**
     * The position of each name is the index selectName returns: phoneNumber 0, password 1,
     * trackingIdentifiers 2, anything else -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "password", "trackingIdentifiers")
    /**
     * Shared by phoneNumber and password, so both go through the same String conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    private val nullableTrackingIdentifiersAdapter: JsonAdapter<TrackingIdentifiers> =
        moshi.adapter(TrackingIdentifiers::class.java, emptySet(), "trackingIdentifiers")

    override fun toString(): String {
        val sb = StringBuilder(71)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserAuthenticateWithPhoneNumberParams")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserAuthenticateWithPhoneNumberParams {
        var phoneNumber: String? = null
        reader.beginObject()
        var password: String? = null
        var trackingIdentifiers: TrackingIdentifiers? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // Rejects an explicit null such as "phoneNumber": null at once; a key that is
                    // absent altogether is caught after the loop instead.
                    if (phoneNumber == null) throw JsonDataException(
                        "Non-null value 'phoneNumber' was null at ${reader.path}"
                    )
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) throw JsonDataException(
                        "Non-null value 'password' was null at ${reader.path}"
                    )
                }

                // Optional field: the result is kept without a null check, and a missing key
                // leaves it null.
                2 -> trackingIdentifiers = nullableTrackingIdentifiersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks must follow endObject because a required key may be the last one in the
        // object; a duplicate key keeps only its final value.
        if (phoneNumber == null) {
            throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}")
        }
        if (password == null) {
            throw JsonDataException("Required property 'password' missing at ${reader.path}")
        }
        return UserAuthenticateWithPhoneNumberParams(phoneNumber, password, trackingIdentifiers)
    }

    /**
     * Writes phoneNumber, then password, then trackingIdentifiers, always emitting the
     * trackingIdentifiers key even when its value is null.
     */
    override fun toJson(writer: JsonWriter, params: UserAuthenticateWithPhoneNumberParams?) {
        if (params != null) {
            writer.beginObject()
            writer.name("phoneNumber")
            stringAdapter.toJson(writer, params.phoneNumber)
            writer.name("password")
            stringAdapter.toJson(writer, params.password)
            writer.name("trackingIdentifiers")
            nullableTrackingIdentifiersAdapter.toJson(writer, params.trackingIdentifiers)
            writer.endObject()
            return
        }
        // A null params throws rather than producing JSON null; wrap the adapter with nullSafe()
        // if null must be written.
        throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
    }
}

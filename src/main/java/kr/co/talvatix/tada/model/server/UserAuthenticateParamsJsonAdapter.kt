/*
 * Reads and writes UserAuthenticateParams as a JSON object with email, password and
 * trackingIdentifiers, through Moshi. The constructor fetches one String adapter, which serves
 * both email and password, and a second adapter for the nested trackingIdentifiers. fromJson
 * requires email and password to be present and non-null, while trackingIdentifiers is optional.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.TrackingIdentifiers

class UserAuthenticateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAuthenticateParams>() {
    /**
     * selectName maps email to 0, password to 1, trackingIdentifiers to 2 and any other key to -1,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "trackingIdentifiers")
    /**
     * Reused for both the email and password fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableTrackingIdentifiersAdapter: JsonAdapter<TrackingIdentifiers> =
        moshi.adapter(TrackingIdentifiers::class.java, emptySet(), "trackingIdentifiers")

    override fun toString(): String {
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserAuthenticateParams")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserAuthenticateParams {
        var email: String? = null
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
                    email = stringAdapter.fromJson(reader)
                    // A key present with null, such as "email": null, fails here rather than
                    // reaching the constructor.
                    if (email == null) throw JsonDataException(
                        "Non-null value 'email' was null at ${reader.path}"
                    )
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) throw JsonDataException(
                        "Non-null value 'password' was null at ${reader.path}"
                    )
                }

                // No null check, so this optional field keeps whatever the nested adapter returns,
                // and stays null if the key is absent.
                2 -> trackingIdentifiers = nullableTrackingIdentifiersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked after the loop because fields can appear in any order; a repeated key keeps its
        // last value.
        if (email == null) {
            throw JsonDataException("Required property 'email' missing at ${reader.path}")
        }
        if (password == null) {
            throw JsonDataException("Required property 'password' missing at ${reader.path}")
        }
        return UserAuthenticateParams(email, password, trackingIdentifiers)
    }

    override fun toJson(writer: JsonWriter, params: UserAuthenticateParams?) {
        if (params != null) {
            writer.beginObject()
            writer.name("email")
            stringAdapter.toJson(writer, params.email)
            writer.name("password")
            stringAdapter.toJson(writer, params.password)
            writer.name("trackingIdentifiers")
            nullableTrackingIdentifiersAdapter.toJson(writer, params.trackingIdentifiers)
            writer.endObject()
            return
        }
        // A null params is refused instead of being written as JSON null; use nullSafe() to allow
        // it.
        throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
    }
}

/*
 * Converts PaymentOption to and from a JSON object of four required strings plus an optional
 * profileType. fromJson collects the fields in any order and checks for presence only after
 * endObject, so a missing key is reported after the whole object has been read. toJson writes all
 * five keys in a fixed order. One string adapter serves all four string fields, while profileType
 * goes through the adapter Moshi resolves for ProfileType.
 */
package kr.co.talvatix.tada.model.server.trip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserOpenPaymentOptionSelectorResult_PaymentOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserOpenPaymentOptionSelectorResult.PaymentOption>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson, so changing the order here needs the
     * same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileName", "methodName", "methodId", "profileId", "profileType")

    /**
     * This single instance is shared by profileName, methodName, methodId and profileId in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "profileName")

    private val nullableProfileTypeAdapter:
            JsonAdapter<UserOpenPaymentOptionSelectorResult.PaymentOption.ProfileType?> =
        moshi.adapter(
            UserOpenPaymentOptionSelectorResult.PaymentOption.ProfileType::class.java, emptySet(),
            "profileType")

    override fun fromJson(reader: JsonReader): UserOpenPaymentOptionSelectorResult.PaymentOption {
        var profileName: String? = null
        var methodName: String? = null
        var methodId: String? = null
        var profileId: String? = null
        var profileType: UserOpenPaymentOptionSelectorResult.PaymentOption.ProfileType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the four string keys fails here at once with
                // the current path. A missing key fails only when the object is built.
                0 -> profileName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'profileName' was null at ${reader.path}")
                1 -> methodName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'methodName' was null at ${reader.path}")
                2 -> methodId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'methodId' was null at ${reader.path}")
                3 -> profileId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'profileId' was null at ${reader.path}")
                // profileType accepts null, so an explicit null and an absent key both leave it
                // null.
                4 -> profileType = nullableProfileTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"profileName":"a","methodName":"b","methodId":"c","profileId":"d"} builds
        // a PaymentOption with profileType = null. Dropping "methodId" instead throws "Required
        // property 'methodId' missing". The checks run in argument order, so when several keys are
        // missing, the first one listed is reported.
        return UserOpenPaymentOptionSelectorResult.PaymentOption(
            profileName =  profileName ?: throw JsonDataException("Required property 'profileName' missing at ${reader.path}"),
            methodName =  methodName ?: throw JsonDataException("Required property 'methodName' missing at ${reader.path}"),
            methodId =  methodId ?: throw JsonDataException("Required property 'methodId' missing at ${reader.path}"),
            profileId =  profileId ?: throw JsonDataException("Required property 'profileId' missing at ${reader.path}"),
            profileType =  profileType)
    }

    override fun toJson(writer: JsonWriter, value: UserOpenPaymentOptionSelectorResult.PaymentOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileName")
        stringAdapter.toJson(writer, value.profileName)
        writer.name("methodName")
        stringAdapter.toJson(writer, value.methodName)
        writer.name("methodId")
        stringAdapter.toJson(writer, value.methodId)
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("profileType")
        // Whether a null profileType appears as "profileType":null or is left out depends on the
        // writer's serializeNulls setting.
        nullableProfileTypeAdapter.toJson(writer, value.profileType)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("UserOpenPaymentOptionSelectorResult.PaymentOption").append(')')
    }
}

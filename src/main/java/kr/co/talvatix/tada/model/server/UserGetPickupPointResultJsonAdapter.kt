/*
 * Maps UserGetPickupPointResult to and from JSON with four delegate adapters, which are fetched
 * from Moshi once when this adapter is built. fromJson consumes one object, dispatches each name
 * by its position in options, and skips unknown names with their values. It builds the result
 * after endObject. isAvailable is the only field checked here: an explicit null throws at once,
 * and a missing key throws after the loop. toJson writes all six names in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

class UserGetPickupPointResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserGetPickupPointResult>() {

    /**
     * Each name's index here is the branch it reaches in fromJson, from 0 for isAvailable to 5 for
     * pickupPointToken.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "pickupPoint", "message", "detailMessage", "confirmPopup", "pickupPointToken")

    /**
     * Looks up the primitive boolean type, while fromJson stores its result in a nullable local so
     * that an absent flag can still be detected.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> = moshi.adapter(AddressedLocation::class.java, emptySet(), "pickupPoint")

    /**
     * One adapter serves message, detailMessage and pickupPointToken, since all three are
     * StringValue?.
     */
    val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "message")

    val nullableConfirmPopupAdapter: JsonAdapter<UserGetPickupPointResult.ConfirmPopup?> = moshi.adapter(UserGetPickupPointResult.ConfirmPopup::class.java, emptySet(), "confirmPopup")

    override fun fromJson(reader: JsonReader): UserGetPickupPointResult {
        var isAvailable: Boolean? = null
        var pickupPoint: AddressedLocation? = null
        var message: StringValue? = null
        var detailMessage: StringValue? = null
        var confirmPopup: UserGetPickupPointResult.ConfirmPopup? = null
        var pickupPointToken: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name is read again, and its later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAvailable = this.booleanAdapter.fromJson(reader)
                    // Catches a literal null right away; the check after the loop would otherwise
                    // report it as a missing key.
                    if (isAvailable == null) {
                        throw JsonDataException("Non-null value 'isAvailable' was null at ${reader.path}")
                    }
                }
                1 -> pickupPoint = this.nullableAddressedLocationAdapter.fromJson(reader)
                2 -> message = this.nullableStringValueAdapter.fromJson(reader)
                3 -> detailMessage = this.nullableStringValueAdapter.fromJson(reader)
                // The nested object is read by the adapter Moshi supplies for ConfirmPopup, so
                // errors about its fields can be thrown from inside this loop.
                4 -> confirmPopup = this.nullableConfirmPopupAdapter.fromJson(reader)
                5 -> pickupPointToken = this.nullableStringValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"pickupPoint":null} is read fully but throws here because isAvailable
        // never appeared.
        if (isAvailable == null) {
            throw JsonDataException("Required property 'isAvailable' missing at ${reader.path}")
        }
        return UserGetPickupPointResult(
            isAvailable = isAvailable,
            pickupPoint = pickupPoint,
            message = message,
            detailMessage = detailMessage,
            confirmPopup = confirmPopup,
            pickupPointToken = pickupPointToken
        )
    }

    override fun toJson(writer: JsonWriter, value: UserGetPickupPointResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAvailable")
        this.booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("pickupPoint")
        this.nullableAddressedLocationAdapter.toJson(writer, value.pickupPoint)
        writer.name("message")
        this.nullableStringValueAdapter.toJson(writer, value.message)
        writer.name("detailMessage")
        this.nullableStringValueAdapter.toJson(writer, value.detailMessage)
        writer.name("confirmPopup")
        this.nullableConfirmPopupAdapter.toJson(writer, value.confirmPopup)
        writer.name("pickupPointToken")
        this.nullableStringValueAdapter.toJson(writer, value.pickupPointToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserGetPickupPointResult)"
}

/*
 * Converts a ride extra-payment entry between JSON and RideExtraPaymentDTO by handing each of its
 * four properties to an adapter that the Moshi instance supplies at construction. fromJson walks
 * the object's keys and matches each one by position against the options table. It keeps each
 * decoded value in a local and builds the DTO only after the object closes. toJson writes the same
 * four names in a fixed order. All four properties are optional, so an absent key leaves its value
 * null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kr.co.talvatix.tada.model.RidePaymentMethodDTO
import kr.co.talvatix.tada.model.RidePaymentProfileDTO
import kr.co.talvatix.tada.model.RideReceipt
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult.RideExtraPaymentDTO
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult.RideExtraPaymentDTO.RideExtraPaymentType

class UserListRideExtraPaymentsResult_RideExtraPaymentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RideExtraPaymentDTO>() {
    /**
     * The positions here are the indices selectName returns, so reordering these names means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("receipt", "paymentMethod", "paymentProfile", "type")

    private val nullableRideReceiptAdapter: JsonAdapter<RideReceipt?> = moshi.adapter(RideReceipt::class.java, emptySet(), "receipt")

    private val nullableRidePaymentMethodDTOAdapter: JsonAdapter<RidePaymentMethodDTO?> = moshi.adapter(RidePaymentMethodDTO::class.java, emptySet(), "paymentMethod")

    private val nullableRidePaymentProfileDTOAdapter: JsonAdapter<RidePaymentProfileDTO?> = moshi.adapter(RidePaymentProfileDTO::class.java, emptySet(), "paymentProfile")

    private val nullableTypeAdapter: JsonAdapter<RideExtraPaymentType?> = moshi.adapter(RideExtraPaymentType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(UserListRideExtraPaymentsResult.RideExtraPaymentDTO)"

    /**
     * If a key appears twice, the later value overwrites the earlier one, and whatever a delegate
     * returns, null included, is stored without a check.
     */
    override fun fromJson(reader: JsonReader): RideExtraPaymentDTO {
        var receipt: RideReceipt? = null
        var paymentMethod: RidePaymentMethodDTO? = null
        var paymentProfile: RidePaymentProfileDTO? = null
        var type: RideExtraPaymentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> receipt = nullableRideReceiptAdapter.fromJson(reader)
                1 -> paymentMethod = nullableRidePaymentMethodDTOAdapter.fromJson(reader)
                2 -> paymentProfile = nullableRidePaymentProfileDTOAdapter.fromJson(reader)
                3 -> type = nullableTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys make selectName return -1, and both the name and its value must
                    // be consumed here, or the reader would be left partway through the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideExtraPaymentDTO(receipt, paymentMethod, paymentProfile, type)
    }

    override fun toJson(writer: JsonWriter, value: RideExtraPaymentDTO?) {
        if (value == null) {
            // Only a null DTO is refused, and callers that may pass null use the nullSafe wrapper
            // named in the message; null properties go to their delegates unchanged.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receipt")
        nullableRideReceiptAdapter.toJson(writer, value.receipt)
        writer.name("paymentMethod")
        nullableRidePaymentMethodDTOAdapter.toJson(writer, value.paymentMethod)
        writer.name("paymentProfile")
        nullableRidePaymentProfileDTOAdapter.toJson(writer, value.paymentProfile)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

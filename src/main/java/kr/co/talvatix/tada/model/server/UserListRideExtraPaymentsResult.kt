/*
 * Response data: a required list of extra payments, each with optional receipt, payment method,
 * payment profile and type. Every field of an entry may be null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RidePaymentMethodDTO
import kr.co.talvatix.tada.model.RidePaymentProfileDTO
import kr.co.talvatix.tada.model.RideReceipt

@JsonClass(generateAdapter = true)
data
class UserListRideExtraPaymentsResult(
    val extraPayments: List<RideExtraPaymentDTO>
) {
  @JsonClass(generateAdapter = true)
  data
  class RideExtraPaymentDTO(
      val receipt: RideReceipt?,
      val paymentMethod: RidePaymentMethodDTO?,
      val paymentProfile: RidePaymentProfileDTO?,
      val type: RideExtraPaymentType?
  ) {
    /**
     * Moshi matches JSON strings to these constants by name.
     */
    enum class
    RideExtraPaymentType {
      DEFAULT,
      TIP,
    }
  }
}

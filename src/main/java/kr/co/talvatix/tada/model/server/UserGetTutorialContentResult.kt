/*
 * Holds an optional welcome-coupon block with title and body texts, an image and the
 * brazeEventsOnConfirm list. The outer field, both texts and the image may be null; the list may
 * not, though its entries may.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserGetTutorialContentResult(
    val welcomeCouponProvided: UserGetTutorialContentResult.WelcomeCouponProvided?
) {
  @JsonClass(generateAdapter = true)
  data class WelcomeCouponProvided(
      val messageTitle: StringValue?,
      val messageBody: StringValue?,
      val image: Image?,
      val brazeEventsOnConfirm: List<BrazeEvent?>,
  )
}

package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue

/**
 * All three fields are nullable, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
data class UserCancelRideResult(
    val ride: RideDTO?,
    /**
     * 팝업 형식으로 띄워야하는 내용.
     */
    val popupTitle: StringValue?,
    /**
     * 팝업 형식으로 띄워야하는 내용.
     */
    val popupBody: StringValue?
)

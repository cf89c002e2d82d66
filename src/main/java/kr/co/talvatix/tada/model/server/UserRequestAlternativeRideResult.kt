/*
 * Alternative ride response; ride stays null when JSON omits it or sends null.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.RideDTO

@JsonClass(generateAdapter = true)
data class UserRequestAlternativeRideResult(
    val ride: RideDTO?,
)

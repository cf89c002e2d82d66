/*
 * Request payload carrying one optional Location, converted by UserGetAddressParamsJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.Location

@JsonClass(generateAdapter = true)
public data class UserGetAddressParams(
  public val location: Location?,
)

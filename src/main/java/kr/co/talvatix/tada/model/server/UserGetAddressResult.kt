/*
 * Response payload holding one optional AddressedLocation, converted by
 * UserGetAddressResultJsonAdapter.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.AddressedLocation

@JsonClass(generateAdapter = true)
public data class UserGetAddressResult(
  public val location: AddressedLocation?,
)

/*
 * Request body for a pickup-point lookup: optional origin, destination and ride type, plus a
 * required waypoint list that may be empty.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.StringValue

@JsonClass(generateAdapter = true)
data class UserGetPickupPointParams(val origin: AddressedLocation?,
                                    val destination: AddressedLocation?,
                                    val waypoints: List<AddressedLocation>,
                                    val rideType: StringValue?)

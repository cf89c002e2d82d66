@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import com.naver.maps.geometry.LatLng
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.Location

private const val ALMOST_SAME_METERS = 1.0

/** The place's name, or its address when it has no name. */
fun AddressedLocation.getNameOrAddress(): String = name.ifBlank { address }

val AddressedLocation.nameOrAddress: String
    @JvmName("nameOrAddressOf") get() = getNameOrAddress()

fun AddressedLocation.toLatLng(): LatLng = LatLng(lat, lng)

fun AddressedLocation.toLocationFromAddress(): Location = Location(lng, lat)

fun Location.toLatLng(): LatLng = LatLng(lat, lng)

fun Location.toLatLngFromLocation(): LatLng = toLatLng()

/** Within a meter of each other, so a map camera on the spot counts as the same place. */
fun Location.isAlmostSame(other: Location): Boolean = toLatLng().distanceTo(other.toLatLng()) < ALMOST_SAME_METERS

/** An unknown location is never almost the same as a known one. */
@JvmName("isAlmostSameOrNull")
fun Location?.isAlmostSame(other: Location): Boolean = this != null && isAlmostSame(other)

package kr.co.talvatix.tada.rider.root.main.cab.request.confirm

import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.rider.root.main.RouteLocation

/** The addressed place of a route location. */
val RouteLocation.place: AddressedLocation
    get() = location

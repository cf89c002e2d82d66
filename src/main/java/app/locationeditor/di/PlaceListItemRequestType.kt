package app.locationeditor.di

import kr.co.talvatix.tada.model.server.UserRequestRideParams

/** The location source sent with a ride request for this item. */
val PlaceListItem.requestType: UserRequestRideParams.LocationSource
    get() = getRequestType()

package app.ride.history.detail

import app.rider.api.RideContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberResult

/**
 * The number to call the driver of the presented ride on (u/GetRideDriverVirtualPhoneNumber).
 */
internal fun RideContext.call(ride: BehaviorSubject<RideDTO>): Single<UserGetRideDriverVirtualPhoneNumberResult> =
    Single.defer { getRideDriverVirtualPhoneNumber(ride.value!!.id) }

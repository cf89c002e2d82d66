/*
 * User actions the ride history view reports: going back and tapping a ride.
 */
package app.ridehistory.di

import kr.co.talvatix.tada.model.UserCompactRideDTO

interface RideHistoryPresenter {

    fun onBackClicked()
    fun onRideClicked(ride: UserCompactRideDTO)
}

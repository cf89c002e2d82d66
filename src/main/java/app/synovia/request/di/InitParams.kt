/*
 * Picks the start: restore a saved ride request, or begin a new one.
 */
package app.synovia.request.di

import kr.co.talvatix.tada.rider.root.main.RideRequest

sealed class InitParams {
    data class Restore(val rideRequest: RideRequest) : InitParams()
    object NewRequest : InitParams()
}

package app.ride.cancel

/**
 * 현재 주행의 id를 담는다.
 */
class RideIdHolder(val rideId: String)

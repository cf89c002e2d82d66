/*
 * Returns true when at least one alternative ride type maps to the PREMIUM tier; an empty list
 * gives false.
 */
package app.ride.canceled.animation

import app.ride.fee.RideTier
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult.AlternativeRideType

object PremiumRideFilter : Function<List<AlternativeRideType>, Boolean> {
    override fun apply(types: List<AlternativeRideType>): Boolean {
        return !types.isEmpty() && types.any { RideTier.fromType(it.type) == RideTier.PREMIUM }
    }
}

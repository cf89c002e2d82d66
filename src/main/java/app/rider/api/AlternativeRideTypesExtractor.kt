/*
 * Exposes the alternative ride types from a ride-types server result as an RxJava Function, so the
 * list can be pulled out in a map step.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult.AlternativeRideType
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult

internal object AlternativeRideTypesExtractor :
        Function<UserListAlternativeRideTypesResult, List<AlternativeRideType>> {
    override fun apply(o: UserListAlternativeRideTypesResult): List<AlternativeRideType> {

        return o.alternativeTypes
    }
}

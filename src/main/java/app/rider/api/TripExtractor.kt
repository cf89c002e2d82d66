/*
 * Unwraps the trip from a trip result. A missing trip throws, which errors the Rx stream.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.TripDTO
import kr.co.talvatix.tada.model.server.UserGetTripResult

internal object TripExtractor : Function<UserGetTripResult, TripDTO> {
    override fun apply(o: UserGetTripResult): TripDTO {

        return o.trip!!
    }
}

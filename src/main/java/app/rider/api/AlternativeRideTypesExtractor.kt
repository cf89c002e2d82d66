package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult

internal object AlternativeRideTypesExtractor :
        Function<UserListAlternativeRideTypesResult, List<TripTypeDTO>?> {
    override fun apply(o: UserListAlternativeRideTypesResult): List<TripTypeDTO>? {

        // Returns null unchanged when the result carries no alternative types.
        return o.alternativeTypes
    }
}

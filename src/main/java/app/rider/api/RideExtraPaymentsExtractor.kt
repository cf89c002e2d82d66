/*
 * Unwraps the extra-payment list from a list-extra-payments server result, so a reactive chain can
 * map straight to it.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult.RideExtraPaymentDTO
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult

internal object RideExtraPaymentsExtractor : Function<UserListRideExtraPaymentsResult, List<RideExtraPaymentDTO>> {
    override fun apply(result: UserListRideExtraPaymentsResult): List<RideExtraPaymentDTO> {
        return result.extraPayments
    }
}

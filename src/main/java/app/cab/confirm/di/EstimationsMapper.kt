/*
 * Unwraps an optional EstimationsInfo for an Rx map step, turning an absent value into an empty
 * estimations list with the coupon-changed flag false.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object EstimationsMapper : Function<Optional<ConfirmViewPresenter.EstimationsInfo>, ConfirmViewPresenter.EstimationsInfo> {
    override fun apply(estimation: Optional<ConfirmViewPresenter.EstimationsInfo>): ConfirmViewPresenter.EstimationsInfo {
        return estimation.value ?: ConfirmViewPresenter.EstimationsInfo(listOf(), false)
    }
}

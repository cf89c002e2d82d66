package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.libs.kotlin.Optional

object FailureFilter : Function<Optional<ConfirmOriginPresenter.PickupPointResult>, Boolean> {

    // Network I/O failures are not treated as a reason to show the origin as confirmable.
    override fun apply(pickupPointResult: Optional<ConfirmOriginPresenter.PickupPointResult>): Boolean {
        return when (val value = pickupPointResult.value) {
            is ConfirmOriginPresenter.PickupPointResult.Success -> value.result?.isAvailable == true
            is ConfirmOriginPresenter.PickupPointResult.Failure -> value.error !is RetrofitIOException
            // An empty Optional means there is no result, which yields false.
            null -> false
        }
    }
}

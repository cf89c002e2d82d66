/*
 * Turns the API's "review does not exist" error into an empty Optional, so a missing review reads
 * as no rating, and rethrows every other error.
 */
package app.ride.history.detail

import app.ride.model.ApiErrorCode
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.api.TadaHttpException

object ReviewNotFoundMapper : Function<Throwable, Optional<Int>> {
    override fun apply(it: Throwable): Optional<Int> {
        if (it is TadaHttpException && it.errorDto?.code == ApiErrorCode.RIDE_REVIEW_DOES_NOT_EXIST)
            return Optional(null)

        throw it
    }
}

/*
 * Ends the loading state when a trip review request fails. A server error saying the trip was
 * already reviewed counts as success, and every other error counts as failure.
 */
package app.welnelia

import app.codeform.input.KeyboardAnimator
import app.ride.model.ApiErrorCode
import app.util.hideLoadingWithFail
import app.util.hideLoadingWithSuccess
import kr.co.talvatix.tada.api.TadaHttpException

internal class ReviewErrorHandler(interactor: WelneLiaInteractor, result: KeyboardAnimator) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is TadaHttpException) {
            val error = throwable.errorDto
            // A missing error body, or any other code, falls through to the failure path.
            if (error != null && error.code === ApiErrorCode.TRIP_ALREADY_REVIEWED) {
                interactor.hideLoadingWithSuccess(result)
                return
            }
        }
        interactor.hideLoadingWithFail(result)
    }

    val interactor: WelneLiaInteractor
    val result: KeyboardAnimator

    init {
        this.interactor = interactor
        this.result = result
    }
}

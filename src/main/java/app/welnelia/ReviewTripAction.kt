/*
 * Runs when a trip review request completes: it reports the rating to the listener, then ends the
 * loading state as a success.
 */
package app.welnelia

import app.codeform.input.KeyboardAnimator
import app.util.hideLoadingWithSuccess
import kr.co.talvatix.tada.model.server.UserReviewTripParams

internal class ReviewTripAction(interactor: WelneLiaInteractor, params: UserReviewTripParams, result: KeyboardAnimator) :
    (() -> Unit) {
    override fun invoke() {
        // The rating is the doubled value that was sent to the server.
        interactor.listener.onReviewed(params.tripRating, result)
        interactor.hideLoadingWithSuccess(result)
    }

    @JvmField
    val interactor: WelneLiaInteractor
    @JvmField
    val params: UserReviewTripParams
    @JvmField
    val result: KeyboardAnimator

    init {
        this.interactor = interactor
        this.params = params
        this.result = result
    }
}

package app.ride.canceled.animation

/**
 * Screen actions the view forwards to the interactor.
 */
interface CanceledPresenterCallbacks {
    fun onAccept()
    fun onClose()
    fun onRetry()

    /** The cancel button of the timeout screen closes it. */
    fun onCancelClicked() = onClose()

    /** The retry button goes back to request the ride again. */
    fun onRetryClicked() = onRetry()

    /** The premium suggestion accepts the alternative. */
    fun onSuggestPremiumClicked() = onAccept()
}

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

    /** The retry button requests the same ride again (onAccept: the parent re-requests it). */
    fun onRetryClicked() = onAccept()

    /** The premium suggestion reopens the request as premium (onRetry: the parent's premium path). */
    fun onSuggestPremiumClicked() = onRetry()
}

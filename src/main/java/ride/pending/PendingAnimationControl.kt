package ride.pending

/**
 * Operations the pending screen uses to drive its searching animation.
 */
interface PendingAnimationControl {
    fun cancel()
    fun setProgress(progress: Float)
    fun hideLoop()
    fun showLoop()
    fun showSearching()
    fun setRange(minFrame: Int, maxFrame: Int)
    fun setSynovia(isSynovia: Boolean)
    fun showDone()

    // The pending view's buttons, under the names it calls them by; each runs the step above
    // that leads to the same listener call.
    /** Accepts the premium suggestion (onSuggestionAccepted). */
    fun requestPremiumSuggestion() = showSearching()
    /** Opens the payment updater (onRideDispatched). */
    fun editPaymentMethod() = showLoop()
    /** Opens the coupon updater (onRideCompleted). */
    fun editCoupon() = hideLoop()
    /** Opens the business reason updater (onCloseRequested). */
    fun editBizReason() = showDone()
}

package app.ride.canceled.animation

/**
 * Screen actions the view forwards to the interactor.
 */
interface CanceledPresenterCallbacks {
    fun onAccept()
    fun onClose()
    fun onRetry()
}

/*
 * Callbacks the ride history detail screen raises for its owner to handle.
 */
package app.ride.history.detail

interface RideHistoryDetailListener {
    fun onClose()
    fun onDismiss()
    fun onLoad()
    fun onRetry()
    fun onRouteBack()
    fun onRideSelected()
    fun onShowReceipt()
    fun onShare()
}

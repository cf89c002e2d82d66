/*
 * Declares the calls a ride view accepts for progress, loading, sizing, visibility, details and
 * closing.
 */
package app.ride.cancel.matched

interface RideViewCallbacks {
    fun setProgress(value: Float)
    fun hideLoading()
    fun cancel()
    fun close()
    fun setSize(width: Int, height: Int)
    fun reset()
    fun showDetails()
    fun hide()
    fun setVisible(visible: Boolean)
    fun refresh()
}

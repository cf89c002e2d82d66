/*
 * Callback contract for showing, hiding and setting a float progress value.
 */
package app.rider.main

interface CouponCallbacks {

    fun setProgressVisible(visible: Boolean)
    fun hideProgress()
    fun setProgress(progress: Float)
}

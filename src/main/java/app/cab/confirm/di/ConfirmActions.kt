/*
 * Declares the confirm screen's actions: its clicks, back and dismiss handling, ride type,
 * loading, coupon and payment steps, the view's buttons, and showing an estimation's catalogue
 * entry.
 */
package app.cab.confirm.di

import rider.routeeditor.locationtype.RouteLocationType

interface ConfirmActions {
    fun onConfirmClicked()
    fun onRequestRideClicked()
    fun onBackPressed()
    fun onDismiss()

    fun showRideTypeSelection(position: Int)
    fun showRideTypeAt(index: Int, position: Int)
    fun showLoading()
    fun hideLoading()

    fun showCouponSelection(locationType: RouteLocationType)
    fun showPaymentStep(step: Int)

    // The confirm view's buttons.
    fun back()
    fun retry()
    fun editOrigin()
    fun editDestination()
    fun openCardSelectHub()
    fun request()
    fun openCouponHub()
    fun centerToMyLocation()

    /** Shows the catalogue entry of the estimation at [index]. */
    fun showEstimationInfo(index: Int)
}

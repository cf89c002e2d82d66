/*
 * Declares callbacks for showing selectors and loading, submitting, setting tag counts, opening
 * the store, and dismissing or closing.
 */
package rider.synovia.confirm

interface SynoviaConfirmListener {
    fun showPaymentSelector()
    fun showVehicleSelector()
    fun showCouponSelector()
    fun showRouteSelector()
    fun showLoading()
    fun submitRequest()
    fun setTagCounts(number: Int, int: Int)
    fun openStore()
    fun dismiss()
    fun close()
}

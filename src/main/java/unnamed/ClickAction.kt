package unnamed

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

/**
 * Forwards a click on the synovia confirm view to its interactable; index picks the button: 0 back,
 * 1 my location, 2 request tags, 3 vehicle, 4 payment, 5 coupon, 6 request, 7 retry.
 */
class ClickAction(private val index: Int, private val view: SynoviaConfirmView) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val interactable = view.interactable
        when (index) {
            0 -> interactable.close()
            1 -> interactable.showPaymentSelector()
            2 -> interactable.showLoading()
            3 -> interactable.showVehicleSelector()
            4 -> interactable.showRouteSelector()
            5 -> interactable.showCouponSelector()
            6 -> interactable.submitRequest()
            7 -> interactable.openStore()
            else -> throw IllegalArgumentException("No button $index")
        }
    }
}

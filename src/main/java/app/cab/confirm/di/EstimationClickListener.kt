/*
 * Click handler for an estimation row that asks the interactable to show the payment step for that
 * row.
 */
package app.cab.confirm.di

import android.view.View
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class EstimationClickListener(
    val item: ConfirmView.RideTypeItem,
    val owner: EstimationListBinder,
    isCouponChanged: Boolean
) : View.OnClickListener {
    /**
     * The cast requires an Estimation item and otherwise throws. A null interactable makes the
     * click do nothing.
     */
    override fun onClick(v: View?) { owner.view.interactable?.showPaymentStep((item as ConfirmView.RideTypeItem.Estimation).estimationIndex) }
}

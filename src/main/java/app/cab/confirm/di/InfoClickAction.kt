/*
 * Info-button callback for an estimation row; it asks the interactable to show details for the
 * row's estimation index.
 */
package app.cab.confirm.di

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView

class InfoClickAction(
    val item: ConfirmView.RideTypeItem,
    val owner: EstimationListBinder,
    isCouponChanged: Boolean
) : () -> Unit {
    /**
     * Throws ClassCastException for a header item and does nothing if interactable is null.
     */
    override fun invoke() { owner.view.interactable?.showEstimationInfo((item as ConfirmView.RideTypeItem.Estimation).estimationIndex) }
}

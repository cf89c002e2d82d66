/*
 * Writes the formatted estimated cost into the price text and the formatted cost range into the
 * secondary price text.
 */
package rider.synovia.confirm

import app.util.setVisibleOrGone
import kr.co.talvatix.tada.model.RideEstimation
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView
import rider.fare.formatCostRange
import rider.fare.formatEstimatedCost

internal class EstimationBinder(private val view: SynoviaConfirmView) : (RideEstimation) -> Unit {
    override fun invoke(estimation: RideEstimation) {
        view.priceText.text = formatEstimatedCost(view.context, estimation)
        val costRange = formatCostRange(view.context, estimation)
        view.originalPriceText.text = costRange
        // The range view is shown only when formatCostRange returns a non-empty string; null or ""
        // passes false, so the view does not stay as a blank row.
        view.originalPriceText.setVisibleOrGone(!costRange.isNullOrEmpty())
    }
}

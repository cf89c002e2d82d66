/*
 * Highlights the row at the selected estimation index and clears every other row.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView
import kr.co.talvatix.libs.kotlin.Optional

class SelectedEstimationConsumer(
    val owner: EstimationListBinder
) : Consumer<Optional<Int>> {
    override fun accept(selectedRideIdOptional: Optional<Int>) {
        // An empty optional gives null, which deselects every row.
        val selectedIndex = selectedRideIdOptional.value
        // Each row's selected flag is recomputed, so a previous selection is cleared without being
        // tracked. Rows that are not RideTypeItemView are skipped.
        owner.view.rideTypeItemViews.forEachIndexed { index, rideTypeItemView ->
            (rideTypeItemView as? RideTypeItemView)?.setIsSelected(selectedIndex != null && index == selectedIndex)
        }
    }
}

/** The estimation rows the confirm view shows. */
private val ConfirmView.rideTypeItemViews: List<RideTypeItemView> get() = rideTypeItemViewsOf

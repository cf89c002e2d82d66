/*
 * Restyles one vehicle row whenever a selected id is emitted. The adapter subscribes one instance
 * per bound vehicle row to selectedVehicleRelay as its onNext handler. Each call compares the
 * emitted id with the row's own vehicle id and stores the result in the holder's selected flag.
 * Every visual choice below then reads that flag: background, border, plate color and font weight,
 * description color and check-mark visibility.
 */
package app.vehicle.selector

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.util.setVisibleOrInvisible
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.UserVehicleDTO

class SelectionStateUpdater(
    private val holder: VehicleSelectorAdapter.VehicleViewHolder,
    private val vehicle: UserVehicleDTO,
) : (String) -> Unit {
    override fun invoke(selectedVehicleId: String) {
        with(holder) {
            // Example: with rows for "a" and "b" and the id "b" emitted, only row "b" gets
            // selected = true. Every subscribed row handles the same emission, so the row that was
            // selected before returns to the plain style.
            selected = selectedVehicleId == vehicle.id
            container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.blue50_a50 else R.color.white
                )
            )
            container.borderColor = android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.blue100 else R.color.navy50
                )
            )
            licensePlateText.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    if (selected) R.color.tada_blue else R.color.gray900
                )
            )
            licensePlateText.typeface = ResourcesCompat.getFont(
                context,
                if (selected) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular
            )
            // The condition is written inverted compared with the lines above, but it gives the
            // same split: gray when unselected, blue when selected.
            descriptionText.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    if (!selected) R.color.gray300 else R.color.tada_blue
                )
            )
            checkMark.setVisibleOrInvisible(selected)
        }
    }
}

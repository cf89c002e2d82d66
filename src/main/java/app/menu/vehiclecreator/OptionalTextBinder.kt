/*
 * Writes the optional's value straight into the creator view's license area field, with no
 * formatting or fallback text.
 */
package app.menu.vehiclecreator

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

class OptionalTextBinder(private val view: VehicleCreatorView) : (Optional<String>) -> Unit {
    override fun invoke(textOrNone: Optional<String>) {
        view.licenseAreaField.text = (textOrNone.value)
    }
}

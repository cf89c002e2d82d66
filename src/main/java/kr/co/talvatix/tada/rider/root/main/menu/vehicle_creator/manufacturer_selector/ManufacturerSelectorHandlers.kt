/*
 * Handlers for the manufacturer selector view: one fills its adapter with the loaded names plus a
 * trailing custom row, and the others forward back clicks and row picks to the view's
 * interactable, doing nothing while that is null.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector

import android.view.View
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorAdapter.ManufacturerItem

/**
 * Shows the loaded manufacturers, followed by the custom row.
 */
class ManufacturerListObserver(private val view: ManufacturerSelectorView) : (List<String>) -> Unit {
    override fun invoke(manufacturers: List<String>) {
        view.adapter.manufacturers = manufacturers
        // The custom row is always last, even for an empty list: ["A", "B"] gives three rows.
        view.adapter.items = manufacturers.map { ManufacturerItem.Manufacturer(it) } + ManufacturerItem.CustomItem
        // Both lists were replaced whole, so everything is redrawn.
        view.adapter.notifyDataSetChanged()
    }
}

/**
 * Every click it receives means going back.
 */
class ManufacturerSelectorClickListener(private val view: ManufacturerSelectorView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interactable?.onBack()
    }
}

/**
 * A listed manufacturer was picked.
 */
class ManufacturerTextChangeHandler(private val view: ManufacturerSelectorView) : (String) -> Unit {
    override fun invoke(manufacturer: String) {
        view.interactable?.onManufacturerSelected(manufacturer)
    }
}

/**
 * The custom row was picked.
 */
class ManufacturerCustomFormHandler(private val view: ManufacturerSelectorView) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        view.interactable?.onCustomManufacturer()
    }
}

/*
 * Callbacks from the manufacturer selector view: going back, a chosen manufacturer name, and
 * dismissal.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

interface ManufacturerSelectorView2 {

    fun onBack()

    fun onManufacturerSelected(manufacturer: String)

    fun onDismiss()
}

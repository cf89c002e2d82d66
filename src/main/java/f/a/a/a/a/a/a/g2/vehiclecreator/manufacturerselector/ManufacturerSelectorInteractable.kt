package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

/**
 * What the manufacturer selector's view can ask of its interactor.
 */
interface ManufacturerSelectorInteractable : ManufacturerSelectorView2 {

    /**
     * The custom row: the user types a manufacturer that is not listed.
     */
    fun onCustomManufacturer()
}

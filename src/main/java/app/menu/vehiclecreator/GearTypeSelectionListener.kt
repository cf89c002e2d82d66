package app.menu.vehiclecreator

import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorPresenter

/**
 * The vehicle creator's receiver of the manufacturer and model chosen in the manufacturer
 * selector; its component hands it to that selector as the selector's listener.
 */
interface GearTypeSelectionListener : ManufacturerSelectorPresenter.ManufacturerSelectedListener

package app.menu.vehiclecreator

import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorPresenter

/**
 * The vehicle creator's receiver of the license area chosen in the area selector; its component
 * hands it to that selector as the selector's listener.
 */
interface SeatsSelectionListener : AreaSelectorPresenter.AreaSelectionListener

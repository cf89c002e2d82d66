package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * State of the manufacturer selector shared by its interactor and view: the manufacturers loaded
 * from the server, empty until they arrive.
 */
class ManufacturerSelectorPresenting {
    val manufacturers: BehaviorRelay<List<String>> = BehaviorRelay.create()
}

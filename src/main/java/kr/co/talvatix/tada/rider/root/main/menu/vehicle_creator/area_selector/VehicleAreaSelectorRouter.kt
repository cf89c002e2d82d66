package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Passes view, interactor and builder straight to VCNCScreenRouter, with the flag set true.
 */
class VehicleAreaSelectorRouter(
    view: VehicleAreaSelectorView,
    interactor: AreaSelectorInteractor,
    builder: AreaSelectorViewFactory.Component
) : VCNCScreenRouter<VehicleAreaSelectorView, AreaSelectorInteractor, AreaSelectorViewFactory.Component>(view, interactor, builder, true)

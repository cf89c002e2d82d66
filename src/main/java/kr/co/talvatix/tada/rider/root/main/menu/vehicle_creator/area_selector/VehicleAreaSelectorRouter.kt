/*
 * Screen router for the vehicle area selector that adds no behaviour of its own.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector

import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorPresenter
import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorViewFactory
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

/**
 * Passes the view, interactor and builder unchanged to VCNCScreenRouter, together with a fixed
 * true flag.
 */
class VehicleAreaSelectorRouter(
    view: VehicleAreaSelectorView,
    interactor: AreaSelectorPresenter,
    builder: AreaSelectorViewFactory.AreaSelectorBuilder
) : VCNCScreenRouter<VehicleAreaSelectorView, AreaSelectorPresenter, AreaSelectorViewFactory.AreaSelectorBuilder>(view, interactor, builder, true)

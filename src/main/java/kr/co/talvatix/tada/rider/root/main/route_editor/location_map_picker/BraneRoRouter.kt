/*
 * Builds the routing node for the map-picker screen from its view and interactor, passing a
 * nullable parent and false as VCNCViewRouter's last argument.
 */
package kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker

import app.branero.di.BraneRoBuilder
import app.branero.di.BraneRoInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class BraneRoRouter(
        view: BraneRoView,
        interactor: BraneRoInteractor,
        parent: BraneRoBuilder.BuilderParent?)
    : VCNCViewRouter<BraneRoView, BraneRoInteractor, BraneRoBuilder.BuilderParent?>(view, interactor, parent, false)

/*
 * Extends MapController over MapSetting and MapAction with a mutable, three-valued pointer state.
 */
package app.map.overlay

import app.map.base.MapController

interface MapPointerListener : MapController<MapSetting, MapAction> {
    var mapPointerState: PointerState

    enum class PointerState {
        STILL, FLOATING, REFRESH
    }
}

package kr.co.talvatix.tada.rider.root.main.route_editor.location_editor

import kr.co.talvatix.tada.rider.root.main.location.RouteDotView

/** Sets how many locations the dot line shows. */
fun RouteDotView.setLocationCount(count: Int) {
    locationCount = count
}

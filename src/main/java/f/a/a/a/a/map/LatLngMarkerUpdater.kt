/*
 * Takes a location paired with an optional heading and passes both as a MyLocationAction to the
 * map controller's moveCamera under the given marker tag.
 */
package f.a.a.a.a.map

import app.util.toLatLng
import app.map.overlay.MapAction
import app.map.base.MapController
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.Location

internal class LatLngMarkerUpdater(
    private val markerPresenter: MapController<*, MapAction>,
    private val markerTag: String
) : (Pair<Location, Optional<Float>>) -> Unit {
    override fun invoke(pair: Pair<Location, Optional<Float>>) {
        val myLocation = pair.first
        // The heading is whatever the Optional holds; LocationVisibilityCombiner wraps null here
        // in non-directional mode.
        val heading = pair.second.value
        markerPresenter.moveCamera(
            MapAction.MyLocationAction(
                myLocation.toLatLng(),
                heading
            ), markerTag
        )
    }
}

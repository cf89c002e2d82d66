package tada.app.ext

import app.di.BoolCombiner
import app.di.LocationRepository
import app.di.SensorSource
import app.lifecycle.ActiveStateSource
import app.map.base.MapController
import app.map.base.MyLocationMode
import app.map.overlay.MapAction
import app.util.bindMapVisibility

/** Shows the user's own marker on the map while the owner is active (see bindMapVisibility). */
fun setUpMyLocationOverlay(
    owner: ActiveStateSource,
    map: MapController<*, MapAction>,
    gpsAvailability: BoolCombiner,
    locations: LocationRepository,
    sensors: SensorSource,
    mode: MyLocationMode,
    tag: String
) = owner.bindMapVisibility(map, gpsAvailability, locations, sensors, mode, tag)

package tada.app.map.overlay

import app.map.overlay.MapAction
import app.map.overlay.MarkerSetting

/** Draws a route's markers; fit moves the camera so the whole route shows. */
fun RoutePreviewOverlay(
    origin: MarkerSetting,
    destination: MarkerSetting,
    waypoints: List<MarkerSetting>,
    fit: Boolean
): MapAction = MapAction.PreviewRouteAction(origin, destination, waypoints, fit)

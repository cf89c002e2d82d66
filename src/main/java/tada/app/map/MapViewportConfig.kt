package tada.app.map

import app.map.base.ZoomMode
import app.map.overlay.MapSetting

/** The map settings of a screen: the overlay tags it draws, its zoom mode and marker paddings (dp). */
fun MapViewportConfig(
    availableTags: List<String>,
    mode: ZoomMode,
    paddingLeft: Float,
    paddingTop: Float,
    paddingRight: Float,
    paddingBottom: Float
): MapSetting = MapSetting(
    availableTags = availableTags,
    touchMode = mode,
    markerPaddingLeft = paddingLeft,
    markerPaddingTop = paddingTop,
    markerPaddingRight = paddingRight,
    markerPaddingBottom = paddingBottom
)

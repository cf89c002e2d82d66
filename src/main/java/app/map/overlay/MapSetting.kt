/*
 * Holds map options; getItems exposes availableTags through StringListProvider, and the marker
 * paddings default to 20, 74, 20 and 42.
 */
package app.map.overlay

import app.map.base.StringListProvider
import app.map.base.ZoomMode

data class MapSetting(
    val availableTags: List<String> = emptyList(),
    val touchMode: ZoomMode = ZoomMode.DEFAULT,
    val isPointerVisible: Boolean = false,
    val markerPaddingLeft: Float = 20f,
    val markerPaddingTop: Float = 74f,
    val markerPaddingRight: Float = 20f,
    val markerPaddingBottom: Float = 42f
) : StringListProvider {
    override fun getItems(): List<String> = availableTags
}

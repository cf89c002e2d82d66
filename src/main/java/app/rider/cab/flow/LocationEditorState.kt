/*
 * Either the default state or a location editor open for one route location type.
 */
package app.rider.cab.flow

import rider.routeeditor.locationtype.RouteLocationType

sealed class LocationEditorState {
    object DefaultState : LocationEditorState()
    data class LocationEditor(val locationType: RouteLocationType) : LocationEditorState()
}

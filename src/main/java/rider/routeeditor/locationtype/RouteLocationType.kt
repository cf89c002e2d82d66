/*
 * Names a route slot's role and maps each role one-to-one onto the hint type used in place-search
 * parameters.
 */
package rider.routeeditor.locationtype

import kr.co.talvatix.tada.model.server.UserSearchPlacesParams

enum class RouteLocationType {
    ORIGIN, WAYPOINT, DESTINATION;

    fun toHintType(): UserSearchPlacesParams.Hint.Type = when (this) {
        ORIGIN -> UserSearchPlacesParams.Hint.Type.ORIGIN
        WAYPOINT -> UserSearchPlacesParams.Hint.Type.WAYPOINT
        DESTINATION -> UserSearchPlacesParams.Hint.Type.DESTINATION
    }
}

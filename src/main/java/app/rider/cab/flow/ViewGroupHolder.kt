package app.rider.cab.flow

import rider.routeeditor.locationtype.RouteLocationType

/**
 * What the cab flow is started with. Params opens a new request focused on one route location;
 * Default attaches nothing unless a current ride or a stored request is restored.
 */
sealed class ViewGroupHolder {
    object Default : ViewGroupHolder()

    data class Params(val locationType: RouteLocationType) : ViewGroupHolder()
}

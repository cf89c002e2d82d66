/*
 * Forwards each route-location list into the presenter's routeLocations stream.
 */
package app.locationeditor.di

import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteLocationsListener(private val presenter: LocationEditorPresenter) : (List<RouteLocation>) -> Unit {
    override fun invoke(list: List<RouteLocation>) {
        presenter.presenting.routeLocations.onNext(list)
    }
}

/*
 * Wraps the interactor in a no-argument function that returns whatever its getIfActive gives,
 * which may be null.
 */
package app.ride.request.factory.catalogue

import app.rib.actionable.getIfActive

class GetIfActiveFunction(
    private val interactor: RideCatalogueInteractor
) : () -> RideCatalogueInteractor? {
    override fun invoke() = interactor.getIfActive()
}

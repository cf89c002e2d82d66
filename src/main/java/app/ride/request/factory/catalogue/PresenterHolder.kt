/*
 * Carries the interactor's presenter state so the view reads the same subjects.
 */
package app.ride.request.factory.catalogue

class PresenterHolder(
    val presenting: RideCatalogueInteractor.PresenterState
)

/*
 * Returns the interactor through getIfActive on every call, for use by the view.
 */
package app.favoriteplace.management.di

import app.rib.actionable.getIfActive

class IfActiveReference(
    private val interactor: FavoritePlaceManagementInteractor
) : () -> FavoritePlaceManagementInteractor? {

    override operator fun invoke() = interactor.getIfActive()
}

/*
 * Wraps the interactor's PresentingState; the builder sets it as the view's presenter.
 */
package app.favoriteplace.management.di

class PresentingHolder(
    val presenting: FavoritePlaceManagementInteractor.PresentingState
)

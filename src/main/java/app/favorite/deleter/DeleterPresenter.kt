/*
 * Deleter presenter; takes the interactor's Presenting object but stores nothing.
 */
package app.favorite.deleter

class DeleterPresenter(presenting: FavoritePlaceDeleterInteractor.Presenting)

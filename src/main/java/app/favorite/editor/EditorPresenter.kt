/*
 * Editor presenter; takes the interactor's Presenting object but stores nothing.
 */
package app.favorite.editor

class EditorPresenter(presenting: FavoritePlaceEditorInteractor.Presenting)

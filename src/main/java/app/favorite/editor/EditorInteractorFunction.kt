/*
 * The editor's view calls this function to get the editor interactor through getIfActive, which
 * may return null.
 */
package app.favorite.editor

import app.rib.actionable.getIfActive

class EditorInteractorFunction(private val receiver: FavoritePlaceEditorInteractor) :
    () -> FavoritePlaceEditorInteractor? {
    override fun invoke(): FavoritePlaceEditorInteractor? = receiver.getIfActive()
}

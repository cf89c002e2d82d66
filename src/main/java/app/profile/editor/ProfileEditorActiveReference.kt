/*
 * Wraps a ProfileEditorPresenter as a no-argument function returning its getIfActive result,
 * possibly null.
 */
package app.profile.editor

import app.rib.actionable.getIfActive

class ProfileEditorActiveReference(private val interactor: ProfileEditorPresenter) :
    Function0<ProfileEditorPresenter?> {
    override fun invoke(): ProfileEditorPresenter? {
        return interactor.getIfActive()
    }
}

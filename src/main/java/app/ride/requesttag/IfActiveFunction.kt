/*
 * Supplies the view's interactable by calling getIfActive on the wrapped interactor, which may
 * return null.
 */
package app.ride.requesttag

import app.rib.actionable.getIfActive

class IfActiveFunction(private val receiver: TagSelectorInteractor) :
    () -> TagSelectorInteractor? {

    override fun invoke(): TagSelectorInteractor? = receiver.getIfActive()
}

/*
 * Wraps a ProfileInteractor as a function that returns receiver.getIfActive() on each call.
 */
package app.profile

import app.rib.actionable.getIfActive

class GetIfActiveReference(private val receiver : ProfileInteractor) : () -> ProfileInteractor? {
    override fun invoke(): ProfileInteractor? = receiver.getIfActive()
}

/*
 * Adapts getIfActive() on one MenuInteractor into a no-argument function.
 */
package app.rider.menu

import app.rib.actionable.getIfActive

class GetIfActiveFunction(private val receiver: MenuInteractor) : () -> MenuInteractor? {
    override fun invoke(): MenuInteractor? = receiver.getIfActive()
}

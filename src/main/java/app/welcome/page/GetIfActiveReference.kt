/*
 * Adapts a presenter into a no-argument function returning its getIfActive() result, possibly
 * null.
 */
package app.welcome.page

import app.rib.actionable.getIfActive

class GetIfActiveReference(private val receiver: WelcomePresenter) : Function0<WelcomePresenter?> {
    override fun invoke(): WelcomePresenter? {
        return receiver.getIfActive()
    }
}

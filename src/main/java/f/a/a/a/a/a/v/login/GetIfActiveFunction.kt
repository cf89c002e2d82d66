/*
 * Wraps a LoginPresenter as a no-argument function returning its getIfActive() result.
 */
package f.a.a.a.a.a.v.login

import app.rib.actionable.getIfActive

class GetIfActiveFunction(val receiver: LoginPresenter) : () -> LoginPresenter? {

    override fun invoke(): LoginPresenter? = receiver.getIfActive()
}

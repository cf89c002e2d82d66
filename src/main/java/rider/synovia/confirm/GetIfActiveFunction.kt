/*
 * Exposes the held presenter's getIfActive result as a no-argument function that may return null.
 */
package rider.synovia.confirm

import app.rib.actionable.getIfActive

class GetIfActiveFunction(private val presenter: SynoviaConfirmPresenter) :
    () -> SynoviaConfirmPresenter? {
    override fun invoke(): SynoviaConfirmPresenter? {
        return presenter.getIfActive()
    }
}

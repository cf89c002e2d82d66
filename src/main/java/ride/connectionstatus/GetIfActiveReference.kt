/*
 * Wraps an interactor as a no-argument function that returns whatever getIfActive gives, which may
 * be null.
 */
package ride.connectionstatus

import app.rib.actionable.getIfActive

class GetIfActiveReference(
    private val interactor: ConnectionStatusInteractor
): () -> ConnectionStatusInteractor? {
    override fun invoke(): ConnectionStatusInteractor? = interactor.getIfActive()
}

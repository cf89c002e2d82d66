/*
 * Forwards an edit of the route to the presenter's listener, offset by one, and returns true.
 */
package rider.synovia.confirm

import app.rider.main.Route

class ConfirmStepAction(private val index: Int, private val presenter: SynoviaConfirmPresenter, private val route: Route) : () -> Boolean {
    override fun invoke(): Boolean {
        // Step 0 becomes index 1, because index 0 is the one ConfirmRequestAction uses for kind 0.
        presenter.listener.onEditRoute(route, index + 1)
        return true
    }
}

/*
 * Asks the presenter's listener to edit the route and always reports the action as handled.
 */
package rider.synovia.confirm

import app.rider.main.Route

class ConfirmRequestAction(
    private val kind: Int,
    private val presenter: SynoviaConfirmPresenter,
    private val route: Route,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Kind 0 targets index 0; any other kind targets one past the waypoints, e.g. two
        // waypoints give 3.
        val index = if (kind == 0) 0 else route.waypoints.size + 1
        presenter.listener.onEditRoute(route, index)
        return true
    }
}

/*
 * Cancels the request through the listener of the ShowRetryState's presenter.
 */
package app.rider.cab.flow

class ExitAction(
    private val retryState: ShowRetryState
) : () -> Unit {

    override fun invoke() {
        retryState.state.listener.onRequestCanceled()
    }
}

/*
 * When invoked, tells the presenter's listener that the request is completed.
 */
package app.rider.cab.flow

class DismissAction(
    private val controller: RideRequestPresenter
) : () -> Unit {

    override fun invoke() {
        controller.listener.onRequestCompleted()
    }
}

package app.rider.cab.flow

class RefreshAction(
    private val errorState: ShowErrorState
) : () -> Unit {

    override fun invoke() {
        // The ride the request was made again for is let go first, so home does not hand back to it.
        errorState.existingRideId?.let { errorState.state.prefs.rideHandler.clearRide(it) }
        // Retry hands the flow back to the parent, which starts the request again.
        errorState.state.listener.onRequestReset()
    }
}

package app.rider.cab.flow

class RefreshAction(
    private val errorState: ShowErrorState
) : () -> Unit {

    override fun invoke() {
        // Retry hands the flow back to the parent, which starts the request again.
        errorState.state.listener.onRequestReset()
    }
}

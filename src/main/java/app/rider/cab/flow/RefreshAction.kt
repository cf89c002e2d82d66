package app.rider.cab.flow

class RefreshAction(
    private val errorState: ShowErrorState
) : () -> Unit {

    override fun invoke() {
        val value = errorState.state.pendingValue
        // Reapply any pending selection before retrying, so the new request uses it.
        if (value != null) {
            errorState.state.owner.repository.selection.update(value)
        }
        errorState.state.owner.navigateTo(CabInteractor.Screen.Request(errorState.state.retryArgument))
    }
}

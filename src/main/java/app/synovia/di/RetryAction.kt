package app.synovia.di

internal class RetryAction(
    private val owner: ErrorStateAction,
) : () -> Unit {
    /**
     * Dismissing the error alert only logs through the presenter's event logger. Nothing is
     * re-sent from here.
     */
    override fun invoke() {
        owner.owner.eventLogger.onErrorDismissed()
    }
}

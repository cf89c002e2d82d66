package app.synovia.di

internal class RetryAction(
    private val owner: ErrorStateAction,
) : () -> Unit {
    /**
     * Dismissing the error alert reports onRestore to the parent; the request screen stays as it
     * is.
     */
    override fun invoke() {
        owner.owner.listener.onRestore()
    }
}

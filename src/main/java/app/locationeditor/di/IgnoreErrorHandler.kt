package app.locationeditor.di

/**
 * Stateless, so one shared instance serves every caller.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are deliberately ignored.
    }
}

/*
 * Error callback that ignores every error it receives.
 */
package app.home

object NoOpErrorHandler: Function1<Throwable, Unit> {
	override fun invoke(error: Throwable) {
	}
}

/*
 * On any error, publishes an empty nearby vehicle list and drops the error.
 */
package app.home

class ErrorHandler(private val presenter: HomeInteractor)
	: Function1<Throwable, Unit> {

	override fun invoke(error: Throwable) {
		presenter.nearbyVehiclesSubject.onNext(emptyList())
	}
}

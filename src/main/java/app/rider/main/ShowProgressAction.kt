/*
 * Progress callback that ignores the float value and pushes Unit to the presenter's
 * progressEvents.
 */
package app.rider.main

class ShowProgressAction(private val presenter: MainInteractor.Lifecycle) :
    (Float) -> Unit {

    override fun invoke(t: Float) {
        presenter.progressEvents.onNext(Unit)
    }
}

/*
 * Forwards each countdown tick's remaining seconds into the interactor's countdownSeconds stream
 * for the view.
 */
package app.phone.number.form.di

class CountdownTickHandler(
    private val interactor : PhoneNumberCodeFormInteractor) : (Long) -> Unit {

    override fun invoke(
        secondsRemaining : Long) {
        interactor.streams.countdownSeconds.onNext(secondsRemaining)
    }
}

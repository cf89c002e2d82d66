/*
 * A do-nothing action, used as the no-match alert's OK button handler.
 */
package app.payment.profile.email

object NoOpFunction : Function0<Unit> {
    override fun invoke() {
        return Unit
    }
}

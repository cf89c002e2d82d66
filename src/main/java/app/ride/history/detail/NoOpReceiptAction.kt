/*
 * A no-op action, used as the Cancel handler of the receipt e-mail confirmation.
 */
package app.ride.history.detail

object NoOpReceiptAction : () -> Unit {
    override fun invoke() {
    }
}

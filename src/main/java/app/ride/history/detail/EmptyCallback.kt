/*
 * A no-op callback, used as the OK handler of the receipt-sent dialog.
 */
package app.ride.history.detail

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Lets the payment updater ask its parent to close it.
 */
package ride.payment.updater

interface RidePaymentUpdaterListener {
    fun close()
}

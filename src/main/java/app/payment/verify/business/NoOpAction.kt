/*
 * An action whose call has no effect, passed where a button needs a callback.
 */
package app.payment.verify.business

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

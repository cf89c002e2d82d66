/*
 * A shared action that does nothing, used for the OK button.
 */
package app.coupon.management

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

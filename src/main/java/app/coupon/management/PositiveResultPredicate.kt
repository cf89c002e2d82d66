/*
 * Passes only the POSITIVE dialog action, so every other answer is filtered out.
 */
package app.coupon.management

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Predicate

object PositiveResultPredicate : Predicate<AlertDialog.AlertAction> {
    override fun test(t: AlertDialog.AlertAction): Boolean = t == AlertDialog.AlertAction.POSITIVE
}

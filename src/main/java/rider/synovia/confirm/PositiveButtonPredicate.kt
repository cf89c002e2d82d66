/*
 * Lets through only alert actions equal to POSITIVE; every other button action is filtered out.
 */
package rider.synovia.confirm

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Predicate

object PositiveButtonPredicate : Predicate<AlertDialog.AlertAction> {
    override fun test(t: AlertDialog.AlertAction): Boolean {
        return t == AlertDialog.AlertAction.POSITIVE
    }
}

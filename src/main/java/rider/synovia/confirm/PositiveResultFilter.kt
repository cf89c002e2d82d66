/*
 * An Rx predicate that passes only the POSITIVE alert action, compared by identity, so every other
 * action is dropped.
 */
package rider.synovia.confirm

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Predicate

internal object PositiveResultFilter : Predicate<AlertDialog.AlertAction> {
    override fun test(option: AlertDialog.AlertAction): Boolean = option === AlertDialog.AlertAction.POSITIVE

}

/*
 * Rx predicate passing only POSITIVE alert actions; any input that is not an AlertAction throws
 * ClassCastException.
 */
package app.cab.confirm.di

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Predicate

object PositiveResultFilter : Predicate<Any> {
    override fun test(alertResult: Any) =
        (alertResult as AlertDialog.AlertAction) == AlertDialog.AlertAction.POSITIVE
}

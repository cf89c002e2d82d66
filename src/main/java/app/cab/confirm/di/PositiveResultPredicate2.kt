/*
 * Rx predicate accepting only POSITIVE alert actions; input of any other type throws
 * ClassCastException.
 */
package app.cab.confirm.di

import app.alert.AlertDialog
import io.reactivex.rxjava3.functions.Predicate

object PositiveResultPredicate2 : Predicate<Any> {
    override fun test(alertResult: Any) =
        (alertResult as AlertDialog.AlertAction) == AlertDialog.AlertAction.POSITIVE
}

/*
 * Lets alert results through a filter only when the user chose POSITIVE.
 */
package app.webbrowser.di

import app.alert.AlertDialog.AlertAction
import io.reactivex.rxjava3.functions.Predicate

object PositiveResultPredicate : Predicate<AlertAction> {
    override fun test(t: AlertAction): Boolean = t === AlertAction.POSITIVE
}

/*
 * Contract for a dialog whose outcome arrives as a Maybe and that can be dismissed.
 */
package app.alert

import io.reactivex.rxjava3.core.Maybe

interface ResultDialog<Result> {

    fun observeResult(): Maybe<Result>

    fun dismiss()
}

/*
 * Reloads the payment list through the API, discards the emitted list, and then runs the
 * presenter's profile validity check. Results are observed on the main thread, the chain ends when
 * the presenter becomes inactive, and errors go to apiOnError.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMain
import app.util.untilInactiveCompletable

internal class ListPaymentsAction(private val owner: PaymentContext) : () -> Unit {
    override fun invoke() {
        val presenter = owner.presenter
        val apiController = presenter.apiController
        val listPayments = apiController
                .listPayments()
                .ignoreElement()
                .andThen(Completable.defer { presenter.checkProfileValidity() })
        val function = listPayments.observeOnMain()
        function.untilInactiveCompletable(presenter).subscribeBy(presenter.apiOnError)
    }

}

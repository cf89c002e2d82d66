/*
 * Turns each server pickup point result into a title and message pair for display. Each text comes
 * from the result, or else from a default string resource read through the second presenter
 * object's context. Errors and completion from the source pass through, and disposing the created
 * Observable cancels the source subscription.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult

class TitleMessageSingle<T>(
        private val source: Observable<UserGetPickupPointResult>,
        private val presenter: ConfirmOriginPresenter2
) : ObservableOnSubscribe<Pair<String, String>> {

    override fun subscribe(emitter: ObservableEmitter<Pair<String, String>>) {
        // The lateinit context is read once per item and must be set before the first one arrives;
        // for example, a present message with a null detailMessage gives the server title with the
        // default message.
        emitter.setDisposable(source.subscribeBy(
                onError = { throwable -> emitter.onError(throwable) },
                onComplete = { emitter.onComplete() },
                onNext = { result ->
                    // Missing texts fall back to the default title and message.
                    val title: String = result.message?.value
                            ?: presenter.context.getString(R.string.confirm_origin_default_title)
                    val message: String = result.detailMessage?.value
                            ?: presenter.context.getString(R.string.confirm_origin_default_message)
                    emitter.onNext(title to message)
                }
        ))
    }

}

/*
 * Observable source that relays home banners from an Optional stream, skips empty Optionals, and
 * forwards the source's error and completion. The subscription to the source is set as the
 * emitter's disposable, so disposing downstream also disposes the upstream subscription.
 */
package app.home

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

class HomeBannerSource(private val source: Observable<Optional<UserGetUserStatusResult.HomeBanner>>)
	: ObservableOnSubscribe<UserGetUserStatusResult.HomeBanner> {

	override fun subscribe(emitter: ObservableEmitter<UserGetUserStatusResult.HomeBanner>) {
		emitter.setDisposable(source
			.subscribeBy(onError = { emitter.onError(it) },
				onComplete = { emitter.onComplete() }) {
				it.value?.let {
					emitter.onNext(it)
				}
			})
	}
}

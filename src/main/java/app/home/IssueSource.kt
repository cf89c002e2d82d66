/*
 * Maybe source that runs the ride availability request. It emits the result's issue when there is
 * one, completes empty when there is none, and passes errors through. The inner subscription
 * becomes the emitter's disposable, so disposing the Maybe disposes the request.
 */
package app.home

import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.RideAvailabilityIssue
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult

class IssueSource<T>(private val single: Single<UserGetRideAvailabilityResult>) : MaybeOnSubscribe<RideAvailabilityIssue> {
	override fun subscribe(emitter: MaybeEmitter<RideAvailabilityIssue>) {
		emitter.setDisposable(single.subscribeBy(onError = { emitter.onError(it) }, onSuccess = {
			val issue = it.issue
			if (issue == null) {
				emitter.onComplete()
			} else {
				emitter.onSuccess(issue)
			}
		}))
	}
}

/*
 * Turns a single user-status API result into a Maybe. It emits the contained status, completes
 * empty when the result has no status, and forwards errors unchanged.
 */
package app.rider.main

import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.UserStatusDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

class UserStatusMaybe(val source: Single<UserGetUserStatusResult>) : MaybeOnSubscribe<UserStatusDTO> {
	override fun subscribe(emitter: MaybeEmitter<UserStatusDTO>) {
		val d = source.subscribeBy(
				onError = { emitter.onError(it) },
				onSuccess = { userStatusResult ->
					val maybUserStatus = userStatusResult.userStatus
					if (maybUserStatus == null) {
						emitter.onComplete()
					} else {
						emitter.onSuccess(maybUserStatus)
					}
				}
		)
		// Linking the inner subscription to the emitter means disposing the Maybe also disposes
		// the request.
		emitter.setDisposable(d)
	}
}

/*
 * Error fallback for the user-status stream. Any error is replaced by the status stored in
 * preferences, or by an empty Maybe when none is stored.
 */
package app.rider.main

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.UserStatusDTO

class UserStatusToMaybe(val owner: MainInteractor) : Function<Throwable, MaybeSource<UserStatusDTO>> {
	override fun apply(error: Throwable): MaybeSource<UserStatusDTO> {
		// The error itself is discarded and is never rethrown.
		return owner.prefs.userStatus.value?.let {
			Maybe.just(it)
		} ?: Maybe.empty()
	}
}

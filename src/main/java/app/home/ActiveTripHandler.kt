/*
 * Stores each active-trip-count result, wrapped in an Optional, in the interactor's trip content
 * stream.
 */
package app.home

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountResult

class ActiveTripHandler(private val presenter: HomeInteractor)
	: Function1<UserGetActiveTripCountResult, Unit> {

	override fun invoke(result: UserGetActiveTripCountResult) {
		presenter.tripContentStream.set(Optional(result))
	}
}

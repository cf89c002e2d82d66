/*
 * Turns an Optional active-trip-count result into true when it holds a value and false when it is
 * empty.
 */
package app.home

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountResult

object OptionalUnwrapper : Function<Optional<UserGetActiveTripCountResult>, Boolean> {
	override fun apply(optional: Optional<UserGetActiveTripCountResult>): Boolean = optional.isPresent
}

/*
 * Maps a tag set to whether it holds at least one tag, so an empty set gives false.
 */
package app.ride.requesttag

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag

object NonEmptyPredicate :
    Function<Set<RideUserRequestTag>, Boolean> {

    override fun apply(tags: Set<RideUserRequestTag>): Boolean {
        return tags.isNotEmpty()
    }
}

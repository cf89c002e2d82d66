/*
 * Maps a list to the negation of hasOnlyPersonalProfile, so true whenever that check fails.
 */
package rider.synovia.confirm

import app.util.hasOnlyPersonalProfile
import io.reactivex.rxjava3.functions.Function

object NonEmptyListMapper : Function<List<Any>, Boolean> {
    override fun apply(t: List<Any>): Boolean = !t.hasOnlyPersonalProfile()
}

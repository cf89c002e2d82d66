/*
 * Wraps a pair's first element in a new Optional and discards the second element entirely.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalWrapMapper : Function<Pair<*, *>, Optional<*>> {
    override fun apply(t: Pair<*, *>): Optional<*> {
        return Optional(t.first)
    }
}

/*
 * Maps each value to a Pair of the fixed items list and that value cast to Optional. Both casts
 * are unchecked, so a non-Optional input or a mismatched R fails at runtime.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

internal class ListPairMapper<T, R>(private val items: List<*>) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(option: T): R = (items to option as Optional<*>) as R
}

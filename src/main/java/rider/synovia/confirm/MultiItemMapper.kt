/*
 * Gives true only for lists of two or more elements; empty and single-element lists give false.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Function

object MultiItemMapper : Function<List<Any>, Boolean> {
    override fun apply(t: List<Any>): Boolean = t.size > 1
}

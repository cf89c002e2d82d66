/*
 * Maps each list to its element count; an empty list gives 0.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Function

object ListSizeMapper : Function<List<Any>, Int> {
    override fun apply(t: List<Any>): Int = t.size
}

/*
 * Picks one list element uniformly at random and wraps it in Optional. For example, a list of 3
 * draws index 0, 1 or 2, and an empty list gives Optional(null).
 */
package app.rider.menu

import io.reactivex.rxjava3.functions.Function
import kotlin.random.Random
import kr.co.talvatix.libs.kotlin.Optional

object RandomItemMapper : Function<List<Any?>, Optional<Any?>> {
    override fun apply(t: List<Any?>): Optional<Any?> {
        return Optional(if (t.isNotEmpty()) t[Random.nextInt(t.size)] else null)
    }
}

/*
 * Rx function that maps a list to true when it has at least one element.
 */
package kr.co.talvatix.tada.rider.root.main.home

import io.reactivex.rxjava3.functions.Function

internal object NonEmptyListFilter : Function<List<*>, Boolean> {
    override fun apply(t: List<*>): Boolean = t.isNotEmpty()
}

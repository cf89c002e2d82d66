/*
 * An RxJava Predicate that lets only non-empty lists through.
 */
package app.rider.menu

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyFilter : Predicate<List<Any>> {
    override fun test(t: List<Any>): Boolean = t.isNotEmpty()
}

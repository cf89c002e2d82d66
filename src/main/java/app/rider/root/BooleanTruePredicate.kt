/*
 * RxJava predicate that passes a boolean only when it is true.
 */
package app.rider.root

import io.reactivex.rxjava3.functions.Predicate

object BooleanTruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}

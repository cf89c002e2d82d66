/*
 * Passes only non-empty lists; the input must be a List or the cast throws.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as List<*>).isNotEmpty()
    }
}

/*
 * Passes only true values, dropping every false from a Boolean stream.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Predicate

object TruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}

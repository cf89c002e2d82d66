/*
 * Reduces a flag pair to true only when the first is false and the second true.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Function

object AvailabilityPredicate : Function<Pair<Boolean, Boolean>, Boolean> {

    override fun apply(pair: Pair<Boolean, Boolean>): Boolean {
        return !pair.first && pair.second
    }
}

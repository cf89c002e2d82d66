/*
 * RxJava predicate that passes only float values exactly equal to zero.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Predicate

object FloatZeroFilter : Predicate<Float> {
    override fun test(t: Float) = t == 0f
}

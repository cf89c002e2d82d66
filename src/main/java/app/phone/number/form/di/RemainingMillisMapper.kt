/*
 * Ignores the tick value and returns milliseconds left until the target time, negative once
 * passed.
 */
package app.phone.number.form.di

import io.reactivex.rxjava3.functions.Function

class RemainingMillisMapper(
    private val targetTimeMillis : Long) : Function<Long, @JvmSuppressWildcards Long> {

    override fun apply(
        value : Long) : Long =
        targetTimeMillis - System.currentTimeMillis()
}

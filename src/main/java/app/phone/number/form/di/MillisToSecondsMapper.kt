/*
 * Converts milliseconds to whole seconds by truncation, so 4999 becomes 4 and 1000 becomes 1.
 */
package app.phone.number.form.di

import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object MillisToSecondsMapper : Function<Long, @JvmSuppressWildcards Long> {

    override fun apply(
        millis : Long) : Long =
        TimeUnit.MILLISECONDS.toSeconds(millis)
}

/*
 * Formats seconds as zero-padded minutes and seconds, so 125 gives 02:05 and 3600 gives 60:00.
 */
package app.phone.number.form.di

import io.reactivex.rxjava3.functions.Function

object MinutesSecondsFormatter : Function<Long, String> {

    override fun apply(
        seconds : Long) : String =
        "%02d:%02d".format(seconds / 60, seconds % 60)
}

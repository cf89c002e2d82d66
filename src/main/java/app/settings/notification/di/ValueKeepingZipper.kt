/*
 * Returns its first argument as the result and ignores the second argument entirely.
 */
package app.settings.notification.di

import io.reactivex.rxjava3.functions.BiFunction

internal class ValueKeepingZipper<T1 : Any?, T2 : Any?, R : Any?> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return t1 as R
    }
}

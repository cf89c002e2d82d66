/*
 * On every value received, writes the captured key into the repository's adId preference and
 * ignores the value itself.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Consumer

internal class SessionSavingConsumer<T> internal constructor(private val authenticateFunction:
        AuthenticateFunction, private val key: String?) : Consumer<T> {
    override fun accept(t: T) {

        authenticateFunction.`repository`.prefs.adId.value = key
    }
}

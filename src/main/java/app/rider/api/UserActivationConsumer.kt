/*
 * On each success value, writes the captured user id to the adId preference through the mapper's
 * service.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Consumer

internal class UserActivationConsumer<T> internal constructor(
    private val mapper: UserActivationMapper,
    private val userId: String?
) : Consumer<T> {
    override fun accept(t: T) {

        mapper.`service`.prefs.adId.value = userId
    }
}

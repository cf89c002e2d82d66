/*
 * Takes an optional user id from upstream and calls the activate-user API with fixed params. On
 * success, it stores that user id in preferences through UserActivationConsumer.
 */
package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserActivateUserParams
import kr.co.talvatix.tada.model.server.UserActivateUserResult

internal class UserActivationMapper internal constructor(internal val `service`: RiderRepository,
        private val `params`: UserActivateUserParams) : Function<Any, Single<UserActivateUserResult>> {
    override fun apply(optional: Any): Single<UserActivateUserResult> {

        // The cast is unchecked. Input that is not an Optional throws ClassCastException, which
        // surfaces as an error in the Rx chain.
        val userIdOptional = optional as Optional<String>
        // The id may be null. In that case null is what gets written on success.
        val userId = userIdOptional.value as kotlin.String?

        return service.api.activateUser(params).doOnSuccess(UserActivationConsumer<UserActivateUserResult>(this, userId))
    }
}

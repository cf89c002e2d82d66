/*
 * Builds a login-id and secret authentication request from an optional tracking id and returns the
 * server call, with a step attached that runs only when the call succeeds.
 */
package app.rider.api


import app.util.toStringValue
import app.rider.api.RideContext as RiderRepository
import app.rx.RawResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.TrackingIdentifiers
import kr.co.talvatix.tada.model.server.UserAuthenticateParams

internal class AuthenticateFunction(
        val repository: RiderRepository,
        val loginId: String,
        val loginSecret: String) : Function<Optional<String?>, Single<RawResult<Any>>> {

    override fun apply(optAdId: Optional<String?>): Single<RawResult<Any>> {
        val adId = optAdId.value
        // The tracking id goes in the first slot of TrackingIdentifiers and is null when the id is
        // absent; the second slot is always null.
        val params = UserAuthenticateParams(
                loginId,
                loginSecret,
                TrackingIdentifiers(adId?.let { it.toStringValue() }, null))
        return repository.api.authenticate(params).doOnSuccess(SessionSavingConsumer(this, adId))
    }
}

/*
 * Works like the login-id authentication but uses a phone number and verification code. The
 * optional tracking id becomes the request's identifiers, and on success PhoneAuthSaveConsumer
 * writes that id to prefs.adId.
 */
package app.rider.api


import app.util.toStringValue
import app.rider.api.RideContext as RiderRepository
import app.rx.RawResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.TrackingIdentifiers
import kr.co.talvatix.tada.model.server.UserAuthenticateWithPhoneNumberParams

internal class PhoneAuthFunction(
        val repository: RiderRepository,
        val phoneNumber: String,
        val verificationCode: String) : Function<Optional<String?>, Single<RawResult<Any>>> {

    override fun apply(optAdId: Optional<String?>): Single<RawResult<Any>> {
        val adId = optAdId.value
        val params = UserAuthenticateWithPhoneNumberParams(
                phoneNumber,
                verificationCode,
                TrackingIdentifiers(adId?.let { it.toStringValue() }, null))
        // Because this is doOnSuccess, the id is stored only after the server call succeeds; a
        // failed call leaves prefs.adId unchanged.
        return repository.api.authenticateWithPhoneNumber(params).doOnSuccess(PhoneAuthSaveConsumer(this, adId))
    }
}

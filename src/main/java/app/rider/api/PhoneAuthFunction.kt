package app.rider.api


import app.util.toStringValue
import app.rider.api.RideContext as RiderRepository
import app.rx.RawResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.TrackingIdentifiers
import kr.co.talvatix.tada.model.server.UserAuthenticateWithPhoneNumberParams

internal class PhoneAuthFunction<T, R>(
        val repository: RiderRepository,
        val phoneNumber: String,
        val verificationCode: String) : Function<Optional<String>, Observable<RawResult>> {

    /**
     * Same flow as AuthenticateFunction. A missing ad id becomes null, and the unconverted adId is
     * handed to PhoneAuthSaveConsumer.
     */
    override fun apply(optAdId: Optional<String>): Observable<RawResult> {
        val adId = optAdId.value
        val params = UserAuthenticateWithPhoneNumberParams(
                phoneNumber,
                verificationCode,
                TrackingIdentifiers(adId?.let { it.toStringValue() }, null))
        return repository.apiService().authenticateWithPhoneNumber(params).doOnSuccess(PhoneAuthSaveConsumer<T>(this, adId))
    }
}

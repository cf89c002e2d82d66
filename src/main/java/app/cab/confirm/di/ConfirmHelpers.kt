package app.cab.confirm.di

import app.rider.api.RideContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.Subject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentProfileDTO

/** The value, or null when empty. */
fun <V> Optional<V>.toNullable(): V? = value

/** Pushes [value] to the subject's observers. */
fun <T : Any> Subject<T>.emit(value: T) = onNext(value)

/** Lists the user's payment profiles, each with its card (stored in the preferences as well). */
fun RideContext.listPayments(): Single<List<PaymentProfileDTO>> = listPaymentProfiles()

package rider.synovia.confirm

import io.reactivex.rxjava3.core.o
import io.reactivex.rxjava3.core.q
import io.reactivex.rxjava3.core.r
import io.reactivex.rxjava3.kotlin.e
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.PaymentProfileDTO

class PaymentProfileFetcher(private val source: o<Optional<PaymentProfileDTO>>) :
    r<PaymentProfileDTO> {
    override fun a(emitter: q<PaymentProfileDTO>) {
        // An empty Optional makes no call on the emitter, so only present profiles are passed on.
        val subscription = source.e(
            { emitter.a(it) },
            { emitter.onComplete() },
            { element: Optional<PaymentProfileDTO> -> element.value?.let { emitter.e(it) } },
        )
        emitter.f(subscription)
    }
}

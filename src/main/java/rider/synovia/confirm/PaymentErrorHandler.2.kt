package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.Optional

internal class PaymentErrorHandler(private val presenter: SynoviaConfirmPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Any failure pushes an empty Optional to presenting, and the error itself is dropped.
        presenter.presenting.subject.onNext(Optional(null))
    }
}

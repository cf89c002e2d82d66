package app.rider.menu

import kr.co.talvatix.libs.kotlin.Optional

class OptionalConsumer(private val presenter: MenuInteractor) : (Optional<Any?>) -> Unit {
    override fun invoke(optional: Optional<Any?>) {
        // Empty Optionals are forwarded too, not only present values.
        presenter.presenting().bannerStream.accept(optional)
    }
}

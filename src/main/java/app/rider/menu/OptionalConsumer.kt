/*
 * Pushes a SideMenuBanner into the interactor's banner stream, and wraps null instead when the
 * value is absent or has another type.
 */
package app.rider.menu

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult

class OptionalConsumer(private val presenter: MenuInteractor) : (Optional<Any?>) -> Unit {
    override fun invoke(optional: Optional<Any?>) {
        presenter.presenting.bannerStream.onNext(Optional(optional.value as? UserGetUserStatusResult.SideMenuBanner))
    }
}

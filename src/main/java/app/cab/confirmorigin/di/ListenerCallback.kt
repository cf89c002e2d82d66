package app.cab.confirmorigin.di

import kr.co.talvatix.tada.rider.root.main.RouteLocation

/**
 * Deferred call that forwards a location and its pickup point token to owner.listener, which is read at invoke
 * time.
 */
class ListenerCallback(
        private val owner: ConfirmOriginPresenter,
        private val location: RouteLocation,
        private val source: String?
) : () -> Unit {

    override fun invoke() {
        owner.listener.onOriginSelected(location, source)
    }
}

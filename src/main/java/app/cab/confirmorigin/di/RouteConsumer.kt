/*
 * Pushes each received route location into the owner presenter's originLocationSubject, so that
 * subject's subscribers receive it next.
 */
package app.cab.confirmorigin.di

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class RouteConsumer(
        private val owner: ConfirmOriginPresenter
) : Consumer<RouteLocation> {

    override fun accept(routeLocation: RouteLocation) {
        owner.presenting.originLocationSubject.onNext(routeLocation)
    }
}

/*
 * Maps a Unit signal to the Completable from RequestTagSelectorView.createExitAnimation, asking
 * for a new one on every call.
 */
package app.ride.requesttag

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class ViewMapper(private val view: RequestTagSelectorView) :
    Function<Unit, Completable> {

    override fun apply(t: Unit): Completable =
            RequestTagSelectorView.createExitAnimation(view)
}

/*
 * Handles the ride history screen's back and ride taps by asking the router to leave, or to attach
 * a detail screen for the ride's id. detailStep does the same attach lazily. Its Single runs only
 * when subscribed, and each subscription attaches the detail and emits its interactor cast to
 * RideHistoryDetailActionableItem, wrapped as an ActionableValueHolder. valueStream forwards the
 * base valueStream() call.
 */
package app.ridehistory.di

import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.UserCompactRideDTO
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouter
import app.rib.interactor.RibInteractor
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.createActionableValueHolder
import app.ridehistory.di.detail.RideHistoryDetailActionableItem
import app.ride.history.detail.RideHistoryDetailBuilder

class RideHistoryInteractor : RibInteractor<RideHistoryPresentingHolder,
        RideHistoryRouter>(), RideHistoryPresenter, RideHistoryDetailProvider {

    class Presenting

    /**
     * Created once, on first access, and handed to the presenting holder when the screen is built.
     */
    val presenting by lazy { Presenting() }

    override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    override fun onBackClicked() {
        router.navigateBackNow()
    }

    override fun onRideClicked(ride: UserCompactRideDTO) {
        router.attachDetail(RideHistoryDetailBuilder.InitParams(ride.id))
    }

    override fun detailStep(rideId: String): ActionableValueHolder<ActionableValueHolder.Sentinel, RideHistoryDetailActionableItem> =
        Single.create<RideHistoryDetailActionableItem> {
            it.onSuccess(router.attachDetail(RideHistoryDetailBuilder.InitParams(rideId)).interactor as RideHistoryDetailActionableItem)
        }.createActionableValueHolder()
}

/*
 * Builds the scheduled ride time picker. It inflates the view from a layout, creates the
 * interactor, and wraps the interactor's Presenting streams in a PickerPresenterHolder. The view
 * receives that presenter and an interactor accessor before the component is created. The
 * component then injects the presenter and supplies the router. InitParams carries the ride
 * request and the time range the picker accepts.
 */
package app.ride.request.factory.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerView

class ScheduledRideTimePickerBuilder(parentComponent: ParentComponent) :
    ViewBuilder<ScheduledRideTimePickerView, ScheduledRideTimePickerRouter,
        ScheduledRideTimePickerBuilder.ParentComponent>(parentComponent) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ScheduledRideTimePickerView {
        // Not attached to the parent here; the cast fails if the layout's root is not a
        // ScheduledRideTimePickerView.
        return inflater.inflate(R.layout.scheduled_ride_time_picker_view, parentViewGroup, false) as ScheduledRideTimePickerView
    }

    data class InitParams(
        val rideRequest: RideRequest,
        val availableRange: UserListRideEstimationsResult.Estimation.ScheduleAvailableRange
    )

    /**
     * The holder gets the init params before the view reads them; the view acts on the interactor
     * only while it is active.
     */
    fun build(parentViewGroup: ViewGroup, initParams: InitParams): ScheduledRideTimePickerRouter {
        val view = createView(parentViewGroup)
        val interactor = ScheduledRideTimePickerInteractor()
        val presenter = PickerPresenterHolder(interactor.presenting)
        view.presenter = presenter
        /**
         * The view gets no direct interactor reference, only this accessor.
         */
        view.interactableDelegate = GetIfActiveFunction(interactor)
        val component = ScheduledRideTimePickerComponent(RiderApplication.appComponent(), dependency, interactor, presenter, view, initParams)
        component.injectViewFields(presenter)
        return component.routerProvider.get()
    }

    interface Dependencies : ActionableRouter

    interface ParentComponent : MapViewDependencies {

        fun listener(): ScheduledRideTimePickerInteractor.Listener
    }
}

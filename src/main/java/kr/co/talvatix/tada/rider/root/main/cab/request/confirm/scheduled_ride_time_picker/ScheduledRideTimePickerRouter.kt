/*
 * Connects the scheduled ride time picker's view, its interactor and the builder's Dependencies
 * component by passing all three, with a false flag, to the VCNCViewRouter base class, and adds no
 * routing of its own.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker

import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import app.ride.request.factory.schedule.ScheduledRideTimePickerInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class ScheduledRideTimePickerRouter(
    view: ScheduledRideTimePickerView,
    interactor: ScheduledRideTimePickerInteractor,
    component: ScheduledRideTimePickerBuilder.Dependencies,
) : VCNCViewRouter<ScheduledRideTimePickerView, ScheduledRideTimePickerInteractor, ScheduledRideTimePickerBuilder.Dependencies>(view, interactor, component, false)

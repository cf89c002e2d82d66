package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_date_picker

import android.view.ViewGroup
import app.ride.request.factory.schedule.ScheduledRideTimePickerBuilder
import com.uber.rib.core.Builder
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter

/**
 * Builds the scheduled ride picker, whose first column picks the day and the others the time; it
 * is the time picker's RIB, opened at the date.
 */
class ScheduledRideDatePickerBuilder(dependency: ScheduledRideTimePickerBuilder.ParentComponent) :
    Builder<ScheduledRideTimePickerRouter, ScheduledRideTimePickerBuilder.ParentComponent>(dependency) {

    fun build(parentViewGroup: ViewGroup, initParams: ScheduledRideTimePickerBuilder.InitParams): ScheduledRideTimePickerRouter =
        ScheduledRideTimePickerBuilder(dependency).build(parentViewGroup, initParams)
}

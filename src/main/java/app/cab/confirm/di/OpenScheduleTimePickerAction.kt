/*
 * Attaches the scheduled-ride time picker to the confirm router each time it is invoked. Both
 * routers are fixed at construction, so every invocation attaches the same picker router.
 */
package app.cab.confirm.di

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.ScheduledRideTimePickerRouter

class OpenScheduleTimePickerAction(
    val router: ConfirmRouter,
    val scheduleRouter: ScheduledRideTimePickerRouter
) : () -> Unit {
    override fun invoke() {
        router.attachTimePicker(scheduleRouter)
    }
}

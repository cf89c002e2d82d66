/*
 * Supplies a VibrationPlayer built on the picker recycler's context, and makes a new one on every
 * invoke.
 */
package rider.cab.scheduledpicker.list

import app.di.VibrationPlayer
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker.TimePickerRecyclerView

class TimePickerProvider(private val recycler: TimePickerRecyclerView) : () -> VibrationPlayer {
    override fun invoke(): VibrationPlayer {
        return VibrationPlayer(recycler.context)
    }
}

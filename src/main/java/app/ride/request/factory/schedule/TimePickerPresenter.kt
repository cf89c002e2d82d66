/*
 * Actions the picker view calls on its interactor: closing, checking availability, and picking a
 * time.
 */
package app.ride.request.factory.schedule

import kr.co.talvatix.tada.model.Timestamp

interface TimePickerPresenter {
    fun close()
    fun checkAvailability()
    fun onTimeSelected(time: Timestamp)
}

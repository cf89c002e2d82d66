/*
 * Shows a three-wheel picker of day, hour and minute inside the window from startAt to endAt, and
 * reports the chosen moment as epoch millis. Any change to the window, the minute step or the time
 * zone rebuilds all three wheels through updateColumns, which also presets hour and minute to the
 * current time in the picker's zone. A reading adds the selected day's start-of-day millis to the
 * selected hours and minutes. getOnTimeSelected emits that reading only once every wheel has
 * stopped moving.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.scheduled_ride_time_picker.time_picker

import app.util.viewPropertyFromFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.core.ListenerRegistry
import app.util.formatTimeMillis
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaConstraintLayout
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.threeten.bp.format.DateTimeFormatter

class TimePickerView(context: Context, attr: AttributeSet?)
    : TadaConstraintLayout(context, attr) {

    private val dateColumn: TimePickerDateColumnView by viewPropertyFromFactory(R.id.date_column)
    private val hourColumn: TimePickerTimeColumnView by viewPropertyFromFactory(R.id.hour_column)
    private val minuteColumn: TimePickerTimeColumnView by viewPropertyFromFactory(R.id.minute_column)

    /**
     * Setting any of these four properties rebuilds every wheel and scrolls hour and minute back
     * to the current time.
     */
    var startAt: Long = System.currentTimeMillis()
        set(value) {
            field = value
            updateColumns()
        }

    var endAt: Long = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30L)
        set(value) {
            field = value
            updateColumns()
        }

    /**
     * Must be positive, because it is both the step of the minute range and the divisor for the
     * preset index; with 10 the wheel holds 0, 10, 20, 30, 40 and 50.
     */
    var stepMinute: Int = 10
        set(value) {
            field = value
            updateColumns()
        }

    var timeZoneId: ZoneId = ZoneId.of("Asia/Seoul")
        set(value) {
            field = value
            updateColumns()
        }

    init {
        // Inflation has to come first because the three columns are views inside this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_view, this, true)
        ListenerRegistry.notifyListeners(this)

        // Property defaults don't run their setters, so the wheels are built once here.
        updateColumns()
    }

    private fun updateColumns() {
        val startDate = Instant.ofEpochMilli(startAt).atZone(timeZoneId).toLocalDate()
        val endDate = Instant.ofEpochMilli(endAt).atZone(timeZoneId).toLocalDate()
        // Inclusive count of calendar days in the picker's zone; a start and end 30 days apart
        // give 0..30, which is 31 date items.
        val days = 0L..startDate.until(endDate, ChronoUnit.DAYS)

        dateColumn.setItems(
                days.map {
                    // Start of each day in the selected time zone, as epoch millis
                    val startOfDay = ZonedDateTime.ofLocal(LocalDateTime.of(startDate, LocalTime.MIDNIGHT).plusDays(it), timeZoneId, null)
                    startOfDay.toInstant().toEpochMilli()
                }.mapIndexed { index, timestamp ->
                    when (index) {
                        0 -> getContext()
                                .getString(R.string.scheduled_ride_time_picker_today) to timestamp

                        1 -> getContext()
                                .getString(R.string.scheduled_ride_time_picker_tomorrow) to timestamp

                        else -> {
                            val formatter = DateTimeFormatter.ofPattern(getContext().getString(R.string.scheduled_ride_time_picker_date_format))
                            val formattedDate = formatter.formatTimeMillis(timestamp)
                            formattedDate to timestamp
                        }
                    }
                },

                scrollToStart = true
        )

        // Hour 0 comes after 23 on the endless wheel, so its index hour - 1 (-1) wraps round to it.
        hourColumn.setItems(((1..23) + 0).map {
            getContext().getString(R.string.scheduled_ride_time_picker_hour, it.toString()) to it.toLong()
        }, scrollToStart = false)

        minuteColumn.setItems((0..59 step stepMinute).map {
            getContext().getString(R.string.scheduled_ride_time_picker_minute, it.toString().padStart(2, '0')) to it.toLong()
        }, scrollToStart = false)

        val cal = Calendar.getInstance()
        // The picker's time zone, not the device's, gives the preset hour and minute.
        cal.timeZone = DateTimeUtils.toTimeZone(timeZoneId)
        // The hour column starts at 1, so index is hour - 1
        hourColumn.scrollToCenter(cal[Calendar.HOUR_OF_DAY] - 1)
        // Integer division rounds down to a whole step: minute 37 with step 10 gives index 3, the
        // 30 item.
        minuteColumn.scrollToCenter(cal[Calendar.MINUTE] / stepMinute)
    }

    /**
     * Adds fixed durations to the chosen day's midnight; 14:30 is day start + 14 h + 30 min.
     */
    fun getCurrentTimestamp(): Long {
        return dateColumn.getCurrentSelection() +
                TimeUnit.HOURS.toMillis(hourColumn.getCurrentSelection()) +
                TimeUnit.MINUTES.toMillis(minuteColumn.getCurrentSelection())
    }

    fun getOnTimeSelected(): Observable<Long> {
        return Observable.merge(
                dateColumn.getOnStateChanged(),
                hourColumn.getOnStateChanged(),
                minuteColumn.getOnStateChanged())
                .filter { dateColumn.isIdle && hourColumn.isIdle && minuteColumn.isIdle }
                .map { getCurrentTimestamp() }
    }

    fun setTime(timestamp: Long) {
        // Timestamps outside the window are ignored. Inside it, only the hour and minute wheels
        // move, and the date wheel keeps its selection.
        if (timestamp !in startAt..endAt) {
            return
        }
        val zonedTime = Instant.ofEpochMilli(timestamp).atZone(timeZoneId).toLocalDateTime()
        hourColumn.scrollToCenter(zonedTime.hour - 1)
        minuteColumn.scrollToCenter(zonedTime.minute / stepMinute)
    }
}

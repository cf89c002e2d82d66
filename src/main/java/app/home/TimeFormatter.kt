package app.home

import android.content.Context
import app.rider.api.RiderState
import kr.co.talvatix.tada.R
import org.threeten.bp.format.DateTimeFormatter

class TimeFormatter(val presenting: HomeInteractor.HomeViewState) {
	/**
	 * Must be set before timeFormat is first read, or lateinit access throws.
	 */
	internal lateinit var context: Context
	internal lateinit var prefs: RiderState

	// Created on first use, once the context has been set
	private val timeFormat: DateTimeFormatter by lazy {
		DateTimeFormatter.ofPattern(context.getString(R.string.home_scheduled_ride_time_format))
	}
}

package app.di

import kr.co.talvatix.tada.model.Location

/**
 * location may be null; type records how the fix was requested.
 */
data class MyLocation(
    val location: Location?,
    val type: LocationRequestType,
    val fromClick: Boolean,
) {
    /** How this fix was requested, as the main screen's location filter names it. */
    val source: LocationRequestType get() = type

    enum class LocationRequestType {
        GPS_USER_TRIGGERED,
        GPS_AUTO_REFRESH,
        LAST_KNOWN,
    }
}

package app.rider.api

/** The rider's stored preferences (PreferencesStore), under the name some callers import them by. */
typealias RiderState = PreferencesStore

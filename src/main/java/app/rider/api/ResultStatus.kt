package app.rider.api

/**
 * Request outcome; a missing connection is kept apart from other errors.
 */
internal enum class ResultStatus {
    SUCCESSFUL,
    ERROR,
    NO_CONNECTION
}

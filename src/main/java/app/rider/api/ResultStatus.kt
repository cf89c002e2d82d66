/*
 * The three outcomes a request can report: success, error, or no connection.
 */
package app.rider.api

enum class ResultStatus {
    SUCCESSFUL,
    ERROR,
    NO_CONNECTION
}

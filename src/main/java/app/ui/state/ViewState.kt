/*
 * UI states: idle, in progress with a float defaulting to zero, or failed with its error.
 */
package app.ui.state

sealed class ViewState {

    object Idle : ViewState()

    data class InProgress(val progress: Float = 0F) : ViewState()

    data class Failure(val error: Throwable) : ViewState()

}

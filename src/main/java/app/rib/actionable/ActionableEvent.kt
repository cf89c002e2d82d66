package app.rib.actionable

/**
 * What happened to a router's screen, as it reports it to the screen tracker.
 */
enum class ActionableEvent {
    SHOWN
}

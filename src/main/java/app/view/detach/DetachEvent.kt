package app.view.detach

/**
 * Detach steps reported to a view or router: WILL_DETACH before the detach, DID_DETACH after it.
 */
enum class DetachEvent {
    WILL_DETACH,
    DID_DETACH
}

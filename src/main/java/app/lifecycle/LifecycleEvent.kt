/*
 * Six activity lifecycle steps, whose order convert3 relies on.
 */
package app.lifecycle

enum class LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}

/*
 * Shared do-nothing action for buttons that need a click handler.
 */
package f.a.a.a.a.a.a.quatatix

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}

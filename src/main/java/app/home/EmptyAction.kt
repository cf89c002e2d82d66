/*
 * Shared no-op action for alert buttons that need no work when pressed.
 */
package app.home

object EmptyAction : Function0<Unit> {
	override fun invoke() {}
}

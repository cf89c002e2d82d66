/*
 * Discards any Throwable it receives and returns Unit, silencing subscription errors.
 */
package app.di.session

internal object ErrorIgnorerThree : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}

/*
 * Accepts every throwable; RetryWithDelay uses it as its default filter.
 */
package app.rib.retry

object RetryAllFilter : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean = true
}

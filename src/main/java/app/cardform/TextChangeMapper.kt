package app.cardform

import io.reactivex.rxjava3.functions.Function

/**
 * Discards the content, so only the fact of a change passes on.
 */
object TextChangeMapper : Function<CharSequence, Unit> {
    override fun apply(t: CharSequence) {
        // no-op
    }
}

/*
 * Maps any text change to Unit, dropping the text itself.
 */
package app.cardform

import io.reactivex.rxjava3.functions.Function

object EmptyTextMapper : Function<CharSequence, Unit> {
    override fun apply(t: CharSequence) {
        // no-op
    }
}

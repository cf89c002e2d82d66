/*
 * Maps each Unit event to the wrapped form's completeness, read when the event arrives.
 */
package app.cardform

import io.reactivex.rxjava3.functions.Function

class CardFormCompleteMapper(private val source: CardForm) : Function<Unit, Boolean> {
    override fun apply(t: Unit): Boolean {
        return source.isComplete
    }
}

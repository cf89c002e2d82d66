/*
 * Maps each Unit event to whether the wrapped form currently allows submit.
 */
package app.cardform

import io.reactivex.rxjava3.functions.Function

class CardFormSubmitMapper(private val source: CardForm) : Function<Unit, Boolean> {
    override fun apply(t: Unit): Boolean {
        return source.isSubmitEnabled
    }
}

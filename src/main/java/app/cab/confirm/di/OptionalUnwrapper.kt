/*
 * Returns whether an item, cast to Optional, holds a value; an item that is not an Optional fails
 * the cast.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalUnwrapper : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        return (t as Optional<*>).isPresent
    }
}

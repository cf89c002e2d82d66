/*
 * Maps an Optional to whether it holds a value, for Rx chains needing a Boolean.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

internal object OptionalValueMapper : Function<Optional<*>, Boolean> {

    override fun apply(t: Optional<*>): Boolean = t.isPresent
}

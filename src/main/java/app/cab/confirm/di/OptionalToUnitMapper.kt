/*
 * Ignores the Optional's content and maps every value, empty or present, to Unit.
 */
package app.cab.confirm.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalToUnitMapper : Function<Optional<*>, Unit> {
    override fun apply(t: Optional<*>) {
    }
}

/*
 * Wraps each sensor Float in an Optional to match the heading type used with locations.
 */
package f.a.a.a.a.map

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

internal object OptionalFloatMapper : Function<Float, Optional<Float>> {

    override fun apply(f: Float) = Optional(f)
}

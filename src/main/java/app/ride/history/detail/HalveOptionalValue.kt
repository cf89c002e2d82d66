/*
 * Maps an optional Int to an optional Float of half its value, so 7 gives 3.5f and null stays
 * null.
 */
package app.ride.history.detail

import kr.co.talvatix.libs.kotlin.Optional

class HalveOptionalValue : io.reactivex.rxjava3.functions.Function<Optional<Int?>, Optional<Float?>> {
    override fun apply(t: Optional<Int?>): Optional<Float?> {
        return Optional(t.value?.let { it / 2f })
    }
}

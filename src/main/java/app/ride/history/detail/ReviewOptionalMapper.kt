package app.ride.history.detail

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

/**
 * An empty Optional stays empty. Only a present value goes through ReviewSelector.
 */
object ReviewOptionalMapper : Function<Optional<Any>, Optional<Int>> {
    override fun apply(it: Optional<Any>): Optional<Int> = it.map(ReviewSelector)
}

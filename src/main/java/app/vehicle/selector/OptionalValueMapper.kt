package app.vehicle.selector

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional

object OptionalValueMapper : Function<Optional<String>, String?> {
    /**
     * An empty Optional maps to null.
     */
    override fun apply(t: Optional<String>): String? {
        return t.valueOrNull()
    }
}

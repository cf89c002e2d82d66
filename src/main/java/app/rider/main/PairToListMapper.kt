/*
 * Drops the pair's optional single location and returns its list of locations as is; one shared
 * INSTANCE serves all callers.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.AddressedLocation

internal class PairToListMapper : Function<Pair<List<AddressedLocation>, AddressedLocation?>, List<AddressedLocation>> {
    override fun apply(t: Pair<List<AddressedLocation>, AddressedLocation?>): List<AddressedLocation> {
        return t.first
    }

    companion object {
        val INSTANCE = PairToListMapper()
    }
}

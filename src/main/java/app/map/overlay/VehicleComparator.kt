package app.map.overlay

import java.util.Comparator

/**
 * Orders vehicles by a priority derived from their ride type; types without a priority come first.
 */
class VehicleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Ordinal 1 ranks highest, then 2, then 0, and any other ordinal ranks 0, so it sorts
        // first. Arguments must be VehicleMarkerParams, or the cast throws.
        return ((o1 as VehicleMarkerParams).rideType.let {
            when (it.ordinal) {
                0 -> 1
                1 -> 3
                2 -> 2
                else -> 0
            }
        }).compareTo(
            (o2 as VehicleMarkerParams).rideType.let {
                when (it.ordinal) {
                    0 -> 1
                    1 -> 3
                    2 -> 2
                    else -> 0
                }
            }
        )
    }
}

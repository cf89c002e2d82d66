/*
 * Orders items, cast to vehicle marker params, by their marker's distance to the pivot of a
 * fit-nearest-vehicle action. Nearer markers sort first.
 */
package app.map.overlay

import java.util.Comparator

class MarkerDistanceComparator<T>(private val reference: MapAction) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val marker1 = o1 as VehicleMarkerParams
        val marker2 = o2 as VehicleMarkerParams
        val distance1 = marker1.marker!!.position.distanceTo((reference as MapAction.FitNearestVehicleAction).pivot)
        val distance2 = marker2.marker!!.position.distanceTo(reference.pivot)
        return java.lang.Double.compare(distance1, distance2)
    }
}

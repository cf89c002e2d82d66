/*
 * Averages a list of (x, y) pairs and returns the atan2 of the mean in radians. Averaging unit
 * vectors avoids wraparound: 350° and 10° give 0, not 180.
 */
package app.di

import io.reactivex.rxjava3.functions.Function
import kotlin.math.atan2

object MeanAngleMapper :
    Function<List<Pair<Double, Double>>, Double> {
    override fun apply(coordinates: List<Pair<Double, Double>>): Double {
        val x = coordinates.map { it.first }.average()
        val y = coordinates.map { it.second }.average()
        return atan2(y, x)
    }
}

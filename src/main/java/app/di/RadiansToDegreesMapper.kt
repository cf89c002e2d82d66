/*
 * Converts radians to a Float in degrees; for example, π/2 becomes 90.0.
 */
package app.di

import io.reactivex.rxjava3.functions.Function

object RadiansToDegreesMapper : Function<Double, Float> {
    override fun apply(t: Double): Float {
        return Math.toDegrees(t).toFloat()
    }
}

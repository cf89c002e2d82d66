/*
 * Maps a float progress to true when it is at least 0.5, so 0.5 gives true and 0.49 gives false.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Function

object HalfProgressFilter : Function<Float, Boolean> {
    override fun apply(t: Float) = t >= 0.5f
}

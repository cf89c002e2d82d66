/*
 * Turns a stream of paired accelerometer and magnetometer events into (cos, sin) unit vectors of
 * the device azimuth. Each pair goes through SensorManager.getRotationMatrix and then
 * getOrientation, and a pair for which no rotation matrix can be built emits nothing. Errors and
 * completion pass straight to the emitter, and setDisposable ties disposal of the emitter to
 * disposal of the source subscription.
 */
package app.di

import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.math.cos
import kotlin.math.sin

class OrientationObservable(
    val source: Observable<Pair<SensorEvent, SensorEvent>>
) : ObservableOnSubscribe<Pair<Double, Double>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<Double, Double>>) {
        emitter.setDisposable(
            source.subscribeBy(
                ErrorForwarder(emitter),
                CompleteForwarder(emitter),
                { (accel, mag) ->
                    val orientationMatrix = FloatArray(9)
                    val orientation = if (SensorManager.getRotationMatrix(
                            orientationMatrix,
                            null,
                            accel.values,
                            mag.values
                        )
                    ) {
                        val orientationResult = FloatArray(3)
                        SensorManager.getOrientation(orientationMatrix, orientationResult)
                        // Index 0 of the getOrientation result is the azimuth in radians. Emitting
                        // it as a (cos, sin) vector lets MeanAngleMapper average several readings.
                        val rotation = orientationResult[0].toDouble()
                        cos(rotation) to sin(rotation)
                    } else {
                        null
                    }

                    orientation?.let(emitter::onNext)
                })
        )
    }
}

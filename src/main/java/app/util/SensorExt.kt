@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.hardware.Sensor
import android.hardware.SensorManager
import app.di.SensorSource
import io.reactivex.rxjava3.core.Observable

/** The device heading in degrees clockwise from north (0 until 360), from the rotation vector sensor. */
fun SensorSource.observeSensor(): Observable<Float> =
    observeSensor(Sensor.TYPE_ROTATION_VECTOR).map { event ->
        val rotation = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        ((Math.toDegrees(orientation[0].toDouble()) + 360.0) % 360.0).toFloat()
    }

/*
 * A sensor listener that forwards each non-null reading to whichever emitter was assigned last;
 * accuracy changes are ignored.
 */
package app.di

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.reactivex.rxjava3.core.ObservableEmitter

class SensorEventRelay : SensorEventListener {
    var emitter: ObservableEmitter<SensorEvent>? = null
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // Readings are dropped until an emitter has been assigned.
        emitter?.onNext(event)
    }
}

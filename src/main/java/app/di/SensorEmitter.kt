/*
 * Subscribes to one sensor type by pointing the shared relay at the new emitter and then
 * registering the relay with the system sensor manager at SENSOR_DELAY_NORMAL.
 */
package app.di

import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class SensorEmitter(
    val relay: SensorEventRelay,
    val source: SensorSource,
    val sensorType: Int
) : ObservableOnSubscribe<SensorEvent> {
    override fun subscribe(emitter: ObservableEmitter<SensorEvent>) {
        // Set before registering, so the first readings after registration reach this subscriber
        // instead of being dropped.
        relay.emitter = emitter
        val sensor = source.sensorManager.getDefaultSensor(sensorType)
        source.sensorManager.registerListener(relay, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}

/*
 * The action doFinally runs in SensorSource, which unregisters the relay from the sensor manager.
 */
package app.di

import io.reactivex.rxjava3.functions.Action

class SensorUnregisterAction(
    val relay: SensorEventRelay,
    val source: SensorSource,
    sensorType: Int
) : Action {
    override fun run() {
        source.sensorManager.unregisterListener(relay)
    }
}

/*
 * Provides one shared Observable of events per sensor type, created on first request and kept in
 * sensorObservables.
 */
package app.di

import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.Observable

class SensorSource(context: Context) {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensorObservables = HashMap<Int, Observable<SensorEvent>>()

    fun observeSensor(sensorType: Int): Observable<SensorEvent> {
        return synchronized(sensorObservables) {
            // share() keeps a single listener registration while any subscriber is active. When
            // the last subscriber leaves, doFinally unregisters the relay, and a later subscriber
            // re-runs SensorEmitter, registering the same relay again.
            sensorObservables.getOrPut(sensorType) {
                // 등록과 해제에 같은 listener 를 사용
                val relay = SensorEventRelay()
                Observable.create(SensorEmitter(relay, this, sensorType))
                    .doFinally(SensorUnregisterAction(relay, this, sensorType))
                    .share()
            }
        }
    }
}

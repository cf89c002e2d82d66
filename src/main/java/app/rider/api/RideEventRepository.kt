/*
 * Streams one ride's server events over a gRPC channel held by this repository. Each subscription
 * opens a subscribe call for the ride id. A 90-second inactivity timeout falls back to a
 * ping-timeout source, then raw protocol events are mapped and cast to decoded ride events. The
 * whole chain is set up on the IO scheduler.
 */
package app.rider.api

import android.content.Context
import app.grpc.subscribe.ErrorMapper
import app.grpc.subscribe.GrpcChannelHolder
import app.grpc.subscribe.GrpcSubscribeOnSubscribe
import app.grpc.subscribe.PingTimeoutObservable
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kr.co.talvatix.gryphon.protocol.subscription.Event
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent
import kr.co.talvatix.tada.model.server.UserSubscribeRideEventsParams

class RideEventRepository(
    val moshi: Moshi,
    val appContext: Context,
    val prefs: RiderCrypto
) : GrpcChannelHolder() {

    /**
     * A JVM system property can override the gRPC endpoint. Without it, the built-in default URL
     * is used.
     */
    val serverUrl: String = System.getProperty("rider.api.grpcUrl", "grpc+ssl://api-grpc.rides.example:443")

    /**
     * Each call returns a cold Observable, so no connection is made until something subscribes.
     * Each subscriber gets its own call.
     */
    fun subscribeRideEvents(rideId: String): Observable<UserSubscribeRideEvent> =
        Observable.create(
            GrpcSubscribeOnSubscribe<UserSubscribeRideEvent>(
                channelHolder = this,
                responseType = UserSubscribeRideEventsParams::class,
                request = UserSubscribeRideEventsParams(rideId),
                path = "/u/SubscribeRideEvents"
            )
        )
            // Any event (pings included) restarts the 90 s wait; decoding comes after.
            .timeout(90, TimeUnit.SECONDS, Schedulers.computation(), PingTimeoutObservable<UserSubscribeRideEvent>(this))
            .concatMapMaybe(ErrorMapper<Event, UserSubscribeRideEvent>(this, UserSubscribeRideEvent::class))
            .cast(UserSubscribeRideEvent::class.java)
            .subscribeOn(Schedulers.io())
}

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
import kr.co.talvatix.tada.model.server.UserSubscribeRideEvent
import kr.co.talvatix.tada.model.server.UserSubscribeRideEventsParams

internal class RideEventRepository(
    private val moshi: Moshi,
    private val appContext: Context,
    private val prefs: RiderCrypto
) : GrpcChannelHolder() {

    override val serverUrl: String = System.getProperty("rider.api.grpcUrl", "grpc+ssl://api-grpc.rides.example:443")

    fun subscribeRideEvents(rideId: String): Observable<UserSubscribeRideEvent> =
        Observable.create<UserSubscribeRideEvent>(
            GrpcSubscribeOnSubscribe(
                holder = this,
                reqClass = UserSubscribeRideEventsParams::class,
                reqType = UserSubscribeRideEventsParams(rideId),
                methodName = "/u/SubscribeRideEvents"
            )
        )
            .timeout(90, TimeUnit.SECONDS, PingTimeoutObservable(this), Schedulers.computation())
            .onErrorResumeNext(ErrorMapper(this, UserSubscribeRideEvent::class))
            .subscribeOn(Schedulers.io())
}

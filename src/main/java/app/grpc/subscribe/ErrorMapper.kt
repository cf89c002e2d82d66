/*
 * Maps each subscription Event to a Maybe. A response event's JSON body is parsed with the
 * repository's Moshi into responseType and emitted. An error event's body is parsed into ErrorDTO
 * and thrown as GrpcException. The remaining types complete empty. The channel holder must also be
 * a RideEventRepository.
 */
package app.grpc.subscribe

import android.util.Log
import app.rider.api.RideEventRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.KClass
import kr.co.talvatix.gryphon.protocol.subscription.Event
import kr.co.talvatix.tada.grpc.GrpcException
import kr.co.talvatix.tada.model.ErrorDTO

class ErrorMapper<T, R>(
        private val channelHolder: GrpcChannelHolder,
        private val responseType: KClass<*>
) : Function<Event, Maybe<Any>> {

    @Throws(Exception::class)
    override fun apply(value: Event): Maybe<Any> {
        Log.d("GrpcService", "received type: ${value.type}, body: ${value.body}")

        // Event types are matched by their declaration order: response, error, then two types without payload.
        when (value.type?.ordinal) {
            0 -> {
                // Throws ClassCastException when the holder is not a RideEventRepository.
                val moshi = (channelHolder as RideEventRepository).moshi
                return Maybe.just(moshi.adapter<Any>(responseType.java).fromJson(value.body)!!)
            }
            1 -> {
                val moshi = (channelHolder as RideEventRepository).moshi
                throw GrpcException(moshi.adapter<ErrorDTO>(ErrorDTO::class.java).fromJson(value.body)!!)
            }
            // A missing type is handled like a payload-free event.
            2, 3, null -> return Maybe.empty()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Lazily builds one gRPC channel from the repository's server URL and caches it under a shared
 * lock, together with a stub created elsewhere. Shutdown closes the channel and clears both, so
 * the next obtainChannel builds a new one. Subclasses must also be RideEventRepository.
 */
package app.grpc.subscribe

import android.net.Uri
import app.grpc.stub.SubscriptionStub
import app.rider.api.RideEventRepository
import io.grpc.ManagedChannel
import io.grpc.android.AndroidChannelBuilder

@Suppress("MemberVisibilityCanBePrivate")
abstract class GrpcChannelHolder {
    val lock = Any()
    var channel: ManagedChannel? = null
    var stub: SubscriptionStub? = null

    fun obtainChannel(): ManagedChannel {
        synchronized(lock) {
            if (channel == null) {
                val repo = this as RideEventRepository
                val uri = Uri.parse(repo.serverUrl)
                val builder = AndroidChannelBuilder.forAddress(uri.host, uri.port)
                builder.context(repo.appContext)

                when (uri.scheme) {
                    "grpc" -> {
                        builder.usePlaintext()
                        channel = builder.build()
                    }
                    "grpc+ssl" -> channel = builder.build()
                    else -> throw IllegalArgumentException("Unknown scheme")
                }
            }

            return channel!!
        }
    }

    fun shutdown() {
        synchronized(lock) {
            channel?.shutdown()
            channel = null
            // The stub is bound to the old channel, so it is dropped as well.
            stub = null
        }
    }

}

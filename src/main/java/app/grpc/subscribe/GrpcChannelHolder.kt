package app.grpc.subscribe

import android.net.Uri
import app.grpc.stub.SubscriptionStub
import app.rider.api.RideEventRepository
import b1.c.i0

/**
 * Must be a RideEventRepository, because obtainChannel casts this and throws ClassCastException
 * otherwise.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class GrpcChannelHolder {
    /**
     * Guards channel and stub. Code that builds the stub holds this same lock.
     */
    val lock = Any()
    var channel: i0? = null
    var stub: SubscriptionStub? = null

    fun obtainChannel(): i0 {
        synchronized(lock) {
            if (channel == null) {
                val repo = this as RideEventRepository
                val uri = Uri.parse(repo.serverUrl)
                val builder = b1.c.b1.a.d(uri.host, uri.port)
                builder.b = repo.appContext

                // Only grpc and grpc+ssl are accepted. Any other scheme, or none, throws.
                when (uri.scheme) {
                    "grpc" -> {
                        builder.a.b()
                        channel = b1.c.b1.a.b(builder.a.a(), builder.b)
                    }
                    "grpc+ssl" -> channel = b1.c.b1.a.b(builder.a.a(), builder.b)
                    else -> throw IllegalArgumentException("Unknown scheme")
                }
            }

            return channel!!
        }
    }

    /**
     * Clearing both makes the next subscribe build a new channel and a new stub.
     */
    fun shutdown() {
        synchronized(lock) {
            channel?.k()
            channel = null
            stub = null
        }
    }

}

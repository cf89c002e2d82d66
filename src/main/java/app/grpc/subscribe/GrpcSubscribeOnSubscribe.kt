/*
 * Starts one server-side subscription per Observable subscriber. The request object is turned into
 * JSON params. Under the holder's lock, the holder's shared stub is reused, or created on its
 * channel. A SubscribeRequest is then sent with the path, the params and a RequestContext holding
 * user agent, locale and access token. Incoming events go to the emitter through EmitterAdapter,
 * and a failure thrown by the call itself becomes onError.
 */
package app.grpc.subscribe

import android.util.Log
import androidx.core.os.LocaleListCompat
import app.grpc.stub.SubscriptionStub
import app.rider.api.RideEventRepository
import io.grpc.CallOptions
import f.a.a.a.rx.EmitterAdapter
import app.ui.state.buildUserAgent
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import kotlin.reflect.KClass
import kr.co.talvatix.gryphon.protocol.subscription.Event
import kr.co.talvatix.gryphon.protocol.subscription.RequestContext
import kr.co.talvatix.gryphon.protocol.subscription.SubscribeRequest

class GrpcSubscribeOnSubscribe<T>(
        private val channelHolder: GrpcChannelHolder,
        private val responseType: KClass<*>,
        private val request: Any,
        private val path: String
) : ObservableOnSubscribe<Event> {

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Event>) {
        val repo = channelHolder as RideEventRepository
        // The JSON adapter is looked up for responseType and then used to write request.
        val params = repo.moshi.adapter<Any>(responseType.java).toJson(request)

        Log.d("GrpcService", "subscribe path: $path")
        Log.d("GrpcService", "subscribe param: $params")

        val stub: SubscriptionStub

        // obtainChannel takes the same lock again; JVM monitors are reentrant, so this nests
        // without blocking.
        synchronized(channelHolder.lock) {
            if (channelHolder.stub == null) {
                val channel = channelHolder.obtainChannel()
                // ClientCalls' stub-type option is package-private; an async stub marks its calls
                // itself, so the default options are passed.
                val callOptions = CallOptions.DEFAULT
                channelHolder.stub = SubscriptionStub(channel, callOptions)
            }
            // Keeping a local reference lets this call go on even if shutdown clears the holder's
            // stub meanwhile.
            stub = channelHolder.stub!!
        }

        val context = RequestContext.newBuilder()
            .setUserAgent(buildUserAgent(repo.appContext, "Ridely"))
            .setLocale(LocaleListCompat.getDefault().toLanguageTags())
            .setAccessToken(repo.prefs.accessTokenPref.get() ?: "")
            .build()

        val subscribeRequest = SubscribeRequest.newBuilder()
            .setContext(context)
            .setPath(path)
            .setParams(params)
            .build()

        if (!emitter.isDisposed) {
            try {
                stub.subscribe(subscribeRequest, EmitterAdapter<Event>(emitter))
            } catch (error: Throwable) {
                // Skipped after disposal, because RxJava would route such an error to its global
                // handler.
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }
        }
    }

}

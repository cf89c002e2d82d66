/*
 * Observable source that, on each subscription, shuts down the shared channel and stub and then
 * fails the observer with GrpcPingTimeoutException.
 */
package app.grpc.subscribe

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import kr.co.talvatix.gryphon.protocol.subscription.Event
import kr.co.talvatix.tada.grpc.GrpcPingTimeoutException

class PingTimeoutObservable<T>(
        private val channelHolder: GrpcChannelHolder
) : ObservableSource<Event> {

    override fun subscribe(observer: Observer<in Event>) {
        // Shutdown runs first, so a retry builds a fresh channel.
        channelHolder.shutdown()
        observer.onError(GrpcPingTimeoutException())
    }

}

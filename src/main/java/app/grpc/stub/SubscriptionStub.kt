/*
 * A gRPC asynchronous client stub for one server-streaming method. subscribe opens a new call on
 * the stub's channel, sends the single SubscribeRequest and streams each Event to the observer.
 * The companion's method descriptor is shared by every stub instance and marshals both message
 * types with protobuf-lite default instances. build lets AbstractStub's copy methods, such as
 * withDeadline, produce new stubs that carry changed call options.
 */
package app.grpc.stub

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.AbstractAsyncStub
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import kr.co.talvatix.gryphon.protocol.subscription.Event
import kr.co.talvatix.gryphon.protocol.subscription.SubscribeRequest

/**
 * Async client stub of the subscription service: one SubscribeRequest opens a server stream of
 * Events (ride events for the request's path), delivered to the given observer.
 */
class SubscriptionStub(channel: Channel, callOptions: CallOptions) :
    AbstractAsyncStub<SubscriptionStub>(channel, callOptions) {

    /**
     * AbstractStub calls this whenever a with-method needs a copy, so it must return a new stub on
     * the given channel and options.
     */
    override fun build(channel: Channel, callOptions: CallOptions): SubscriptionStub =
        SubscriptionStub(channel, callOptions)

    /**
     * Returns at once; the events, then an error or completion, arrive later on responseObserver.
     */
    fun subscribe(request: SubscribeRequest, responseObserver: StreamObserver<Event>) {
        ClientCalls.asyncServerStreamingCall(
            channel.newCall(SUBSCRIBE_METHOD, callOptions), request, responseObserver)
    }

    companion object {
        const val SERVICE_NAME = "kr.co.talvatix.gryphon.protocol.subscription.SubscriptionService"

        @JvmField
        val SUBSCRIBE_METHOD: MethodDescriptor<SubscribeRequest, Event> =
            MethodDescriptor.newBuilder<SubscribeRequest, Event>()
                .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Subscribe"))
                .setRequestMarshaller(ProtoLiteUtils.marshaller(SubscribeRequest.getDefaultInstance()))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(Event.getDefaultInstance()))
                .build()
    }
}

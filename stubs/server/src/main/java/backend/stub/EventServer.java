// Stand-in for the app's backend: the ride-event gRPC server stream. A SubscribeRequest {1 context
// {1 userAgent, 2 locale, 3 accessToken}, 2 path, 3 params (JSON)} opens it; it answers with Event
// {1 type (DATA=0, ERROR=1, PING=2), 2 body (JSON)} messages, and pings so that the client's 90 s
// timeout does not fire. The only path is /u/SubscribeRideEvents with {"rideId": ...}. Any server-streaming
// method named .../Subscribe is served (e.g. Subscription/Subscribe).
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import io.grpc.HandlerRegistry;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerMethodDefinition;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class EventServer {
    static final String PATH = "/u/SubscribeRideEvents";

    /** The request message, read from the protobuf wire format. */
    static final class SubscribeRequest {
        String userAgent = "";
        String locale = "";
        String accessToken = "";
        String path = "";
        String params = "";
    }

    /** The event message: type 0 DATA, 1 ERROR, 2 PING. */
    static final class Event {
        final int type;
        final String body;

        Event(int type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    static final MethodDescriptor.Marshaller<SubscribeRequest> REQUEST = new MethodDescriptor.Marshaller<>() {
        @Override
        public InputStream stream(SubscribeRequest r) {
            try {
                ByteArrayOutputStream ctxBytes = new ByteArrayOutputStream();
                CodedOutputStream ctx = CodedOutputStream.newInstance(ctxBytes);
                if (!r.userAgent.isEmpty()) ctx.writeString(1, r.userAgent);
                if (!r.locale.isEmpty()) ctx.writeString(2, r.locale);
                if (!r.accessToken.isEmpty()) ctx.writeString(3, r.accessToken);
                ctx.flush();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                out.writeByteArray(1, ctxBytes.toByteArray());
                if (!r.path.isEmpty()) out.writeString(2, r.path);
                if (!r.params.isEmpty()) out.writeString(3, r.params);
                out.flush();
                return new ByteArrayInputStream(bytes.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public SubscribeRequest parse(InputStream stream) {
            try {
                SubscribeRequest r = new SubscribeRequest();
                CodedInputStream in = CodedInputStream.newInstance(stream);
                for (int tag; (tag = in.readTag()) != 0; ) {
                    switch (tag) {
                        case (1 << 3) | 2 -> {
                            CodedInputStream ctx = CodedInputStream.newInstance(in.readByteArray());
                            for (int t; (t = ctx.readTag()) != 0; ) {
                                switch (t) {
                                    case (1 << 3) | 2 -> r.userAgent = ctx.readStringRequireUtf8();
                                    case (2 << 3) | 2 -> r.locale = ctx.readStringRequireUtf8();
                                    case (3 << 3) | 2 -> r.accessToken = ctx.readStringRequireUtf8();
                                    default -> ctx.skipField(t);
                                }
                            }
                        }
                        case (2 << 3) | 2 -> r.path = in.readStringRequireUtf8();
                        case (3 << 3) | 2 -> r.params = in.readStringRequireUtf8();
                        default -> in.skipField(tag);
                    }
                }
                return r;
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };

    static final MethodDescriptor.Marshaller<Event> EVENT = new MethodDescriptor.Marshaller<>() {
        @Override
        public InputStream stream(Event e) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                if (e.type != 0) out.writeEnum(1, e.type);
                if (!e.body.isEmpty()) out.writeString(2, e.body);
                out.flush();
                return new ByteArrayInputStream(bytes.toByteArray());
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override
        public Event parse(InputStream stream) {
            try {
                int type = 0;
                String body = "";
                CodedInputStream in = CodedInputStream.newInstance(stream);
                for (int tag; (tag = in.readTag()) != 0; ) {
                    if (tag == (1 << 3)) type = in.readEnum();
                    else if (tag == ((2 << 3) | 2)) body = in.readStringRequireUtf8();
                    else in.skipField(tag);
                }
                return new Event(type, body);
            } catch (IOException ex) {
                throw new IllegalArgumentException(ex);
            }
        }
    };

    static MethodDescriptor<SubscribeRequest, Event> method(String fullName) {
        return MethodDescriptor.<SubscribeRequest, Event>newBuilder()
                .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                .setFullMethodName(fullName)
                .setRequestMarshaller(REQUEST)
                .setResponseMarshaller(EVENT)
                .build();
    }

    private final State state;
    private final long pingMillis;
    private final Set<Subscriber> subscribers = ConcurrentHashMap.newKeySet();
    private final Map<String, ServerMethodDefinition<?, ?>> methods = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ride-event-ping");
        t.setDaemon(true);
        return t;
    });
    private Server server;

    EventServer(State state, long pingMillis) {
        this.state = state;
        this.pingMillis = pingMillis;
    }

    /** One open stream; writes are serialized because the simulator, pinger and handler all send. */
    private final class Subscriber implements State.RideListener {
        final ServerCallStreamObserver<Event> out;
        final String rideId;
        boolean closed;

        Subscriber(ServerCallStreamObserver<Event> out, String rideId) {
            this.out = out;
            this.rideId = rideId;
        }

        @Override
        public synchronized void onEvent(String type, String body) {
            if (closed) return;
            if ("DROP".equals(type)) {
                // The test hook's lost connection: the stream ends with an error, as a dropped connection would.
                close();
                out.onError(io.grpc.Status.UNAVAILABLE.withDescription("connection lost").asRuntimeException());
                return;
            }
            try {
                out.onNext(new Event("ERROR".equals(type) ? 1 : "PING".equals(type) ? 2 : 0, body));
            } catch (RuntimeException e) {
                close();
            }
        }

        synchronized void close() {
            if (closed) return;
            closed = true;
            subscribers.remove(this);
            if (rideId != null) state.removeListener(rideId, this);
        }
    }

    void start(String host, int port) throws IOException {
        HandlerRegistry registry = new HandlerRegistry() {
            @Override
            public ServerMethodDefinition<?, ?> lookupMethod(String methodName, String authority) {
                if (!methodName.endsWith("/Subscribe")) return null;
                return methods.computeIfAbsent(methodName, name ->
                        ServerMethodDefinition.create(method(name), ServerCalls.asyncServerStreamingCall(this::subscribe)));
            }

            private void subscribe(SubscribeRequest request, StreamObserver<Event> observer) {
                EventServer.this.subscribe(request, (ServerCallStreamObserver<Event>) observer);
            }
        };
        server = NettyServerBuilder.forAddress(new InetSocketAddress(host, port)).fallbackHandlerRegistry(registry).build().start();
        pinger.scheduleAtFixedRate(() -> {
            String body = Json.write(Json.obj("ping", state.now()));
            for (Subscriber sub : subscribers) sub.onEvent("PING", body);
        }, pingMillis, pingMillis, TimeUnit.MILLISECONDS);
    }

    void subscribe(SubscribeRequest request, ServerCallStreamObserver<Event> observer) {
        String rideId;
        Model.Ride ride;
        try {
            if (!PATH.equals(request.path)) throw new ApiError(404, "BAD_REQUEST", "unknown subscription path " + request.path);
            JsonNode params = Json.parse(request.params);
            synchronized (state) {
                Model.User user = state.userForToken(request.accessToken.isEmpty() ? null : request.accessToken);
                rideId = params.path("rideId").asText("");
                ride = state.ride(user, rideId);
            }
        } catch (ApiError e) {
            State.LOG.info("ride events refused: " + e.code + " " + e.getMessage());
            observer.onNext(new Event(1, Json.write(e.toJson())));
            observer.onCompleted();
            return;
        }
        Subscriber sub = new Subscriber(observer, rideId);
        observer.setOnCancelHandler(sub::close);
        subscribers.add(sub);
        synchronized (state) {
            state.addListener(rideId, sub);
            // The current state first, then every change as it happens.
            sub.onEvent("DATA", Json.write(Json.obj("rideChanged", Json.obj("ride", Dto.ride(state, ride)))));
        }
        State.LOG.info("ride events subscribed: " + rideId + " (" + request.userAgent + ", " + request.locale + ")");
    }

    void stop() {
        pinger.shutdownNow();
        if (server != null) server.shutdownNow();
    }
}

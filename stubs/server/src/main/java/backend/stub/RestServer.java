// Stand-in for the app's backend: the HTTP side. POST /u/<Method> with a JSON body answers JSON; the
// token goes out in X-GRYPHON-SET-ACCESS-TOKEN; an error is an HTTP status with an ErrorDTO body.
// GET /mail/<kind>/<token> opens a link from a logged e-mail. Test hooks (no app call): POST /stub/FailedPayment gives
// the signed-in user a fare the card company declined; POST /stub/<change>/<e-mail> changes an account as the
// operators would (dormant: set aside as unused; unverify-phone: its phone number has to be verified again).
// POST /stub/late-rider (with the rider's token; optional body: seconds) makes the rider keep an arrived car waiting
// (not getting in), and gives the rider's rides that no-show grace time.
// POST /stub/new-terms (with the rider's token) publishes new terms for that rider only: the terms they accepted
// become the previous version, so the app asks for the new ones, in the popup the body names (LIGHT; HEAVY by default).
// POST /stub/subscription-billing (with the rider's token; optional JSON {"product": ..., "amount": ...}) bills the
// rider's subscription for a month on the rider's card, as the subscription service would; it shows in the billing history.
// GET /stub/push-token (with the rider's token) answers the push token the app last registered for that rider.
// POST /stub/drop-ride-events (with the rider's token) cuts the rider's open ride-event streams with an error, as a lost
// connection would; the app subscribes again.
// POST /stub/latest-client-version with a version (e.g. 99.0.0) in the body makes it the latest client version, so an
// older app is told to upgrade; with an empty body the latest version is the starting one again
// (-DlatestClientVersion, 0.0.0 by default: the app's version under test, so it is up to date).
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

final class RestServer {
    static final String TOKEN_HEADER = "X-GRYPHON-SET-ACCESS-TOKEN";

    private final Backend backend;
    private HttpServer server;

    RestServer(Backend backend) {
        this.backend = backend;
    }

    void start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/u/") && "POST".equals(ex.getRequestMethod())) {
                String method = path.substring(3);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Call call = new Call(method, Json.parse(body), ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("User-Agent"), backend.state);
                JsonNode reply;
                try {
                    reply = backend.call(call);
                } catch (ApiError e) {
                    State.LOG.info("u/" + method + " -> " + e.status + " " + e.code + " (" + e.getMessage() + ")");
                    send(ex, e.status, Json.write(e.toJson()), null);
                    return;
                }
                State.LOG.info("u/" + method + " -> 200");
                send(ex, 200, Json.write(reply), call.setAccessToken);
            } else if (path.equals("/stub/FailedPayment") && "POST".equals(ex.getRequestMethod())) {
                Call call = new Call("stub/FailedPayment", Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
                        ex.getRequestHeaders().getFirst("Authorization"), null, backend.state);
                JsonNode reply;
                synchronized (backend.state) {
                    reply = Json.obj("payment", Dto.payment(backend.state, Payments.declinedFare(backend.state, call.user(), call.integer("amount", 15300))));
                }
                send(ex, 200, Json.write(reply), null);
            } else if (path.equals("/stub/subscription-billing") && "POST".equals(ex.getRequestMethod())) {
                Call call = new Call("stub/subscription-billing", Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
                        ex.getRequestHeaders().getFirst("Authorization"), null, backend.state);
                synchronized (backend.state) {
                    Accounts.bill(backend.state, call.user(), call.optStr("product") == null ? "월간 이용권" : call.optStr("product"),
                            call.integer("amount", 9900));
                }
                send(ex, 200, Json.write(Json.obj()), null);
            } else if (path.startsWith("/mail/") && "GET".equals(ex.getRequestMethod())) {
                String[] parts = path.split("/");
                String text;
                synchronized (backend.state) {
                    text = parts.length == 4 ? Payments.openMailLink(backend.state, parts[2], parts[3]) : null;
                }
                sendText(ex, text == null ? 404 : 200, text == null ? "링크가 올바르지 않거나 만료되었습니다." : text);
            } else if (path.equals("/stub/new-terms") && "POST".equals(ex.getRequestMethod())) {
                Call call = new Call("NewTerms", Json.obj(), ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("User-Agent"), backend.state);
                String popup = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                synchronized (backend.state) {
                    call.user().acceptedTermsVersion = Catalog.TERMS_VERSION - 1;
                    call.user().termsPopupType = "LIGHT".equals(popup) ? "LIGHT" : "HEAVY";
                }
                send(ex, 200, Json.write(Json.obj()), null);
            } else if (path.equals("/stub/push-token") && "GET".equals(ex.getRequestMethod())) {
                Call call = new Call("PushToken", Json.obj(), ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("User-Agent"), backend.state);
                String token;
                synchronized (backend.state) {
                    token = call.user().pushToken;
                }
                sendText(ex, token == null ? 404 : 200, token == null ? "no push token" : token);
            } else if (path.equals("/stub/drop-ride-events") && "POST".equals(ex.getRequestMethod())) {
                Call call = new Call("DropRideEvents", Json.obj(), ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("User-Agent"), backend.state);
                synchronized (backend.state) {
                    Model.User u = call.user();
                    for (Model.Ride r : backend.state.rides.values()) if (r.userId.equals(u.id)) backend.state.publish(r.id, "DROP", "");
                }
                send(ex, 200, Json.write(Json.obj()), null);
            } else if (path.equals("/stub/late-rider") && "POST".equals(ex.getRequestMethod())) {
                Call call = new Call("LateRider", Json.obj(), ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("User-Agent"), backend.state);
                String grace = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                synchronized (backend.state) {
                    call.user().late = true;
                    if (!grace.isEmpty()) call.user().noShowGraceSeconds = Integer.parseInt(grace);
                }
                send(ex, 200, Json.write(Json.obj()), null);
            } else if (path.equals("/stub/latest-client-version") && "POST".equals(ex.getRequestMethod())) {
                String version = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                backend.state.latestClientVersion = version.isEmpty() ? State.START_CLIENT_VERSION : version;
                send(ex, 200, Json.write(Json.obj()), null);
            } else if (path.startsWith("/stub/") && "POST".equals(ex.getRequestMethod())) {
                String[] parts = path.split("/");
                boolean done;
                synchronized (backend.state) {
                    done = parts.length == 4 && Accounts.operate(backend.state, parts[2], parts[3]);
                }
                sendText(ex, done ? 200 : 404, done ? "ok" : "no such account or change");
            } else {
                send(ex, 404, Json.write(ApiError.badRequest("no such endpoint: " + ex.getRequestMethod() + " " + path).toJson()), null);
            }
        } catch (ApiError e) {
            send(ex, e.status, Json.write(e.toJson()), null);
        } catch (RuntimeException e) {
            State.LOG.warning(path + " failed: " + e);
            e.printStackTrace();
            send(ex, 400, Json.write(ApiError.badRequest(String.valueOf(e.getMessage())).toJson()), null);
        }
    }

    private static void send(HttpExchange ex, int status, String json, String token) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (token != null) ex.getResponseHeaders().set(TOKEN_HEADER, token);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in for the app's backend: starts the REST server (u/<Method>) and the ride-event gRPC stream on
// 127.0.0.1, keeping all state in memory until it stops.
//   -Dport=8080          REST port (the app's base URL is http://127.0.0.1:<port>/)
//   -DgrpcPort=<port+1>  ride-event stream port (the app's stream URL is grpc://127.0.0.1:<grpcPort>)
//   -DstepMillis=3000    length of one ride-simulation step
//   -DpingMillis=20000   interval of PING events on the stream
//   -DsmsOutbox=<file>   also append "<phone> <code>" of every SMS sent to this file
package backend.stub;

import java.util.concurrent.CountDownLatch;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public final class BackendServer {
    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        String host = "127.0.0.1";
        int port = Integer.getInteger("port", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        int grpcPort = Integer.getInteger("grpcPort", port + 1);
        long pingMillis = Long.getLong("pingMillis", 20_000);
        setUpLogging();

        State state = new State("http://" + host + ":" + port + "/");
        Backend backend = new Backend(state);
        RestServer rest = new RestServer(backend);
        rest.start(host, port);
        EventServer events = new EventServer(state, pingMillis);
        events.start(host, grpcPort);
        new Simulator(state).start();

        State.LOG.info("backend stand-in ready: REST http://" + host + ":" + port + "/ (" + backend.handlers.size()
                + " methods), ride events grpc://" + host + ":" + grpcPort);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            rest.stop();
            events.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    private static void setUpLogging() {
        Logger root = Logger.getLogger("");
        for (var h : root.getHandlers()) root.removeHandler(h);
        ConsoleHandler handler = new ConsoleHandler();
        handler.setFormatter(new SimpleFormatter() {
            @Override
            public String format(LogRecord r) {
                return String.format("%1$tT.%1$tL %2$s %3$s%n", r.getMillis(), r.getLevel(), r.getMessage());
            }
        });
        handler.setLevel(Level.INFO);
        root.addHandler(handler);
        root.setLevel(Level.INFO);
    }
}

package br.com.as2.aplicativos.stickersgratidao;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the starter and push tests share: a returning user, a push message, a local server, waiting. */
public abstract class StarterAppTest extends AppTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves the bytes with that content type at every path on 127.0.0.1; returns the base address. */
    protected String serve(byte[] body, String type) throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.getResponseHeaders().add("Content-Type", type);
            // The length sent here sets a fixed Content-Length, and it must be sent before the
            // body is written to the exchange.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    protected static String internal() {
        return RuntimeEnvironment.getApplication().getFilesDir().getPath();
    }

    /** Lets the main looper run until the condition holds (background work takes real time). */
    protected static void waitUntil(BooleanSupplier condition) throws Exception {
        // The condition is checked before each sleep, so a condition that already holds costs no
        // wait. The loop gives up after 100 rounds of 50 ms, about 5 s of real time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is evaluated once more so that it can still pass if it became true during
        // the last round.
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /** A push message as the Firebase add-on hands it to the receiver: its data as the intent's extras (no image
     *  entry when image is null). */
    protected static void push(String title, String body, String image) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class)
                .putExtra("title", title).putExtra("body", body);
        if (image != null) message.putExtra("image", image);
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        // Running the looper here lets the receiver get the broadcast before push returns.
        idle();
    }
}

/*
 * Exercises the request client end to end against the stub server: one GET whose reply is parsed
 * into Abc, and one request to an absent path whose 404 must reach errorCallback. Both sends are
 * issued before any waiting, and a single loop then pumps the main looper until both callbacks
 * have fired or ten seconds pass.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bridge.EventSender;
import app.callback3.RequestState;
import app.constants.StringConstants;
import app.network.RequestClient;
import java.time.Duration;
import netconfig.RequestConfig;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;
import z.ju.ma.model.Abc;

/** A search (GET, reply parsed into Abc) and a missing path (404 to errorCallback) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {
    @Test
    public void searchIsParsedAndMissingPathReachesErrorCallback() throws Exception {
        StringConstants.defaultString = StubServer.start(0);
        // What the Application sets up at start: the client's settings and its OkHttp client.
        RequestClient.INSTANCE.setConfig(new RequestConfig());
        RequestClient.INSTANCE.httpClient = new OkHttpClient();
        try {
            AtomicReference<Object> reply = new AtomicReference<>();
            EventSender search = new EventSender(0);
            RequestState state = search.state;
            state.url = StringConstants.defaultString;
            state.text = "/video/search?keyword=" + "之" + "&page=0&limit=5";
            search.toClassObserver(Abc.class, reply::set);
            search.send();

            AtomicReference<Integer> code = new AtomicReference<>();
            EventSender missing = new EventSender(0);
            missing.state.url = StringConstants.defaultString;
            missing.state.text = "/video/nothing";
            // A success stores 0 instead of leaving the value null, so a path that wrongly answers
            // fails the 404 check instead of waiting out the timeout.
            missing.state.textCallback = text -> code.set(0);
            missing.state.errorCallback = (status, e) -> code.set(status);
            missing.send();

            long end = System.currentTimeMillis() + 10000;
            while ((reply.get() == null || code.get() == null) && System.currentTimeMillis() < end) {
                // Idling the main looper runs anything posted there, while the sleep leaves time
                // for the network threads to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            Abc page = (Abc) reply.get();
            // If the loop timed out, reply is still null and this check fails first.
            assertNotNull(page);
            assertTrue(page.list.size() > 0);
            assertTrue(page.list.get(0).name.contains("之"));
            assertEquals(Integer.valueOf(404), code.get());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            StubServer.stop();
        }
    }
}

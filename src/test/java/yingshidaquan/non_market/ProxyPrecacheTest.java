package yingshidaquan.non_market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.constants.StringConstants;
import app.util.AppUtils;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;
import z.ju.ma.ui.activity.VideoDetailActivity;

/** Issue 10's jobs 7 and 8: pre-caching the next episode, online HLS through the local proxy. */
@RunWith(RobolectricTestRunner.class)
public class ProxyPrecacheTest {
    Application app;

    @Before
    public void start() throws Exception {
        StringConstants.defaultString = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void hlsPlaysThroughTheLocalProxy() throws Exception {
        // the detail screen as the lists open it; it plays the first episode once the detail is back
        VideoDetailActivity d = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(app, VideoDetailActivity.class).putExtra("id", "109")).setup().get();
        SearchBrowseTest.waitFor("the player's address", () -> d.binding.videoPlayer.url != null);
        String played = d.binding.videoPlayer.url;
        assertTrue(played, played.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));

        // the player's requests: the playlist names each segment by its proxy address too
        String playlist = new String(get(played), StandardCharsets.UTF_8);
        String segment = playlist.lines().filter(l -> !l.startsWith("#")).findFirst().get();
        assertTrue(playlist, segment.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));
        String direct = StringConstants.defaultString + "/media/hls/109-lz-1/seg0.ts";
        assertArrayEquals(get(direct), get(segment));
        File cached = new File(app.getExternalCacheDir(), "proxy_" + AppUtils.md5(direct));
        assertArrayEquals(get(direct), java.nio.file.Files.readAllBytes(cached.toPath()));
    }
}

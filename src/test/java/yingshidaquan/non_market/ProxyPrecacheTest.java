package yingshidaquan.non_market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

/** Online HLS through the local proxy and cached ahead by it (the pre-cache is in ShortDramaDetailTest). */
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
        // the home's row of 长安夜话 opens its detail screen, which plays the first episode once the detail is back
        DetailPlaybackTest start = new DetailPlaybackTest();
        start.app = app;
        DetailPlaybackTest.tapRow(start.home().getWindow().getDecorView(), "长安夜话");
        org.robolectric.android.controller.ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(
                VideoDetailActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup();
        VideoDetailActivity d = c.get();
        SearchBrowseTest.waitFor("the player's address", () -> d.binding.videoPlayer.url != null);
        String played = d.binding.videoPlayer.url;
        assertTrue(played, played.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));
        // cached ahead while it plays (TaskRunnable 20, MultiHolder.register): the last segment is in the
        // proxy's cache folder before anything asks the proxy for it
        String last = StringConstants.defaultString + "/media/hls/109-lz-1/seg2.ts";
        File ahead = new File(app.getExternalCacheDir(), "proxy_" + AppUtils.md5(last));
        SearchBrowseTest.waitFor("the last segment cached ahead", ahead::exists);
        assertArrayEquals(get(last), java.nio.file.Files.readAllBytes(ahead.toPath()));

        // the player's requests: the playlist names each segment by its proxy address too
        String playlist = new String(get(played), StandardCharsets.UTF_8);
        String segment = playlist.lines().filter(l -> !l.startsWith("#")).findFirst().get();
        assertTrue(playlist, segment.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));
        String direct = StringConstants.defaultString + "/media/hls/109-lz-1/seg0.ts";
        assertArrayEquals(get(direct), get(segment));
        File cached = new File(app.getExternalCacheDir(), "proxy_" + AppUtils.md5(direct));
        assertArrayEquals(get(direct), java.nio.file.Files.readAllBytes(cached.toPath()));
        c.destroy();
    }
}

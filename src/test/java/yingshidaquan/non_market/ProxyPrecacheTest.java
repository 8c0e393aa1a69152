package yingshidaquan.non_market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** Issue 10's jobs 7 and 8: pre-caching the next episode, online HLS through the local proxy and cached ahead by it. */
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
        org.robolectric.android.controller.ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(
                VideoDetailActivity.class, new Intent(app, VideoDetailActivity.class).putExtra("id", "109")).setup();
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

    @Test
    public void nextEpisodeIsPrecached() throws Exception {
        // the short-drama screen starts the pre-cache once its detail is back (ResultDispatcher kind 0)
        org.robolectric.android.controller.ActivityController<app.ui.activity.DetailActivity2> c = Robolectric.buildActivity(
                app.ui.activity.DetailActivity2.class, new Intent(app, app.ui.activity.DetailActivity2.class).putExtra("id", "201")).setup();
        File[] dir = new File[1];
        SearchBrowseTest.waitFor("the pre-cached playlists", () -> {
            File[] found = app.getExternalCacheDir().listFiles(f -> new File(f, f.getName() + "_proxy.m3u8").exists());
            dir[0] = found == null || found.length == 0 ? null : found[0];
            return dir[0] != null;
        });
        // the episode after the first: its segments on disk (a folder named by the md5 of its url), its proxy
        // playlist on the running proxy's port
        SearchBrowseTest.waitFor("the segments", () -> dir[0].listFiles((f, n) -> n.endsWith(".ts")).length == 3);
        for (File f : dir[0].listFiles()) System.out.println("pre-cache: " + f.getName() + " " + f.length());
        String playlist = new String(java.nio.file.Files.readAllBytes(new File(dir[0], dir[0].getName() + "_proxy.m3u8").toPath()));
        String segment = playlist.lines().filter(l -> !l.startsWith("#")).findFirst().get();
        assertTrue(playlist, segment.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));
        String origin = StringConstants.defaultString + "/media/hls/201-dj-2/";
        assertEquals(AppUtils.md5(origin + "index.m3u8"), dir[0].getName());
        byte[] first = get(segment);

        // episode 2 from the episode panel: its player asks the proxy for the episode's playlist, and the
        // proxy answers it and its segments from the pre-cache's files; the origin is not asked for them again
        app.ui.activity.DetailActivity2 feed = c.get();
        feed.binding.moreNum.performClick();
        ShortDramaDetailTest.tapChild(feed, feed.binding.rv, 1);
        com.yc.video.player.VideoPlayer[] player = new com.yc.video.player.VideoPlayer[1];
        SearchBrowseTest.waitFor("episode 2's player", () -> {
            for (androidx.fragment.app.Fragment f : feed.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.filter.OnlineVideoFragment && f.isResumed()) player[0] = ((app.filter.OnlineVideoFragment) f).binding.videoPlayer;
            }
            return player[0] != null && player[0].isPlaying();
        });
        String played = player[0].url;
        assertTrue(played, played.startsWith(proxy.FileUtils.proxyUrl(origin + "index.m3u8", null)));
        java.util.List<String> segments = new String(get(played), StandardCharsets.UTF_8).lines().filter(l -> !l.startsWith("#")).toList();
        assertEquals(3, segments.size());
        byte[][] served = new byte[3][];
        for (int i = 0; i < 3; i++) served[i] = get(segments.get(i));
        for (int i = 0; i < 3; i++) assertEquals("seg" + i + ".ts fetched by the pre-cache alone", 1, StubServer.requests("/media/hls/201-dj-2/seg" + i + ".ts"));
        assertArrayEquals(served[0], first);
        for (int i = 0; i < 3; i++) assertArrayEquals(get(origin + "seg" + i + ".ts"), served[i]);
        c.destroy();   // off the app-wide EventBus, as on leaving the screen
    }
}

package yingshidaquan.non_market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import app.constants.StringConstants;
import app.util.AppUtils;
import app.ui.activity.DetailActivity2;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayerPagerActivity;
import app.filter.LocalVideoFragment;
import app.filter.OnlineVideoFragment;
import com.yc.video.player.VideoPlayer;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateCheckActivity;
import app.rate.RateDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.internal.ManifestFactory;
import stub.server.StubServer;
import z.ju.ma.db.AppDatabase;

/**
 * The short-drama feed (DetailActivity2), in a package whose name has "short", and its pre-cache of the next
 * episode, served by the local proxy. The host's screen is the size DetailPlaybackTest.layout lays the screens out at: with Robolectric's default 320x470 the window's own next layout
 * resized the pager in the middle of a page change, and its smooth scroll, measured for 540 px, overshot the page.
 */
@RunWith(ShortDramaDetailTest.ShortPackage.class)
@Config(qualifiers = "w540dp-h1920dp")
public class ShortDramaDetailTest {
    Application app;

    @Before
    public void startServer() throws Exception {
        // Each test's program opens its own stores, not those of an earlier test in this process (its history would
        // resume the feed at another episode).
        com.lanlato.downloader.database.OkDownloaderDatabase.instance = null;
        AppDatabase.instance = null;
        StringConstants.defaultString = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Starts the program and returns its home once the row of the short drama 总裁的替身新娘 shows. */
    UpdateCheckActivity home() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        UpdateCheckActivity home = Robolectric.buildActivity(UpdateCheckActivity.class, AppLauncher.runUntilNextScreen(app, 15000)).setup().get();
        DetailPlaybackTest.idleUntil(() -> { DetailPlaybackTest.layout(home); return !DetailPlaybackTest.all(home.getWindow().getDecorView(), android.widget.TextView.class, new java.util.ArrayList<>())
                .stream().filter(t -> "总裁的替身新娘".contentEquals(t.getText())).toList().isEmpty(); });
        while (shadowOf(app).getNextStartedActivity() != null) { }   // the host's part: the permission request
        return home;
    }

    @Test
    public void feedShowsSourcesAndEpisodesAndItsEntriesWork() throws Exception {
        UpdateCheckActivity home = home();
        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "总裁的替身新娘");
        Intent open = AppLauncher.runUntilNextScreen(app, 5000);
        assertEquals(DetailActivity2.class.getName(), open.getComponent().getClassName());
        ActivityController<DetailActivity2> c = Robolectric.buildActivity(DetailActivity2.class, open).setup();
        DetailActivity2 feed = c.get();
        DetailPlaybackTest.idleUntil(() -> feed.getIndexAdapter().getItemCount() == 2);
        assertEquals(8, feed.episodeAdapter.getItemCount());
        assertTrue(feed.binding.rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("总裁的替身新娘", feed.binding.title1.getText().toString());
        assertNotNull(AppDatabase.getInstance().historyDao().getRecord(feed.videoId));

        feed.binding.llCollect.performClick();   // favourite
        assertNotNull(AppDatabase.getInstance().bookmarkDao().findBookmarkById("201"));
        tapChild(feed, feed.binding.sourceRv, 1);   // the second source
        assertEquals(1, feed.getSourceIndex());
        feed.binding.moreNum.performClick();   // the episode panel, then episode 3
        tapChild(feed, feed.binding.rv, 2);
        DetailPlaybackTest.idleUntil(() -> plays(feed, 2, "201-by-3.mp4"));
        feed.binding.llFeedback.performClick();   // feedback: its text, e-mail and the playing episode reach the log
        RateDialog feedback = (RateDialog) ShadowDialog.getLatestDialog();
        feedback.feedbackEditText.setText("卡住了");
        feedback.emailEditText.setText("fan@example.com");
        feedback.submitButton.performClick();
        MeAndDebugTest.idle(1000);
        JSONObject sent = JSON.parseObject(new String(ProxyPrecacheTest.get(StringConstants.defaultString + "/logevent"), StandardCharsets.UTF_8)).getJSONArray("list").toJavaList(JSONObject.class)
                .stream().filter(e -> "feedback".equals(e.getString("name"))).findFirst().orElseThrow();
        assertEquals("0 卡住了", sent.getString("message"));
        assertEquals("fan@example.com", sent.getString("url"));
        assertTrue(sent.getString("error_message"), sent.getString("error_message").matches("总裁的替身新娘 .+ url: .*201-by-3\\.mp4 source:.+"));
        feed.binding.llDownload.performClick();   // the download panel, then episode 1, twice
        DetailPlaybackTest.idleUntil(() -> feed.downloadAdapter != null && feed.downloadAdapter.getItemCount() == 8);
        tapChild(feed, feed.binding.rvDownload, 0);
        assertNotNull(shadowOf(app).getNextStartedService());
        tapChild(feed, feed.binding.rvDownload, 0);
        assertEquals("Already in the download list", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // at the end of an episode the next page plays
        DetailPlaybackTest.idleUntil(() -> plays(feed, 3, "201-by-4.mp4"));

        // a title the server doesn't know: the failed request leaves the screen without a crash
        ActivityController<DetailActivity2> u = Robolectric.buildActivity(DetailActivity2.class,
                new Intent(app, DetailActivity2.class).putExtra("id", "999")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(u.get().videoDetail);
        u.get().binding.llShare.performClick();   // nothing to share yet
        assertNull(shadowOf(app).getNextStartedActivity());
        c.destroy();
        u.destroy();
    }

    @Test
    public void downloadedEpisodesShowAsPagesAndEachPlays() throws Exception {
        UpdateCheckActivity home = home();
        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "总裁的替身新娘");
        ActivityController<DetailActivity2> f = Robolectric.buildActivity(DetailActivity2.class, AppLauncher.runUntilNextScreen(app, 5000)).setup();
        DetailActivity2 feed = f.get();
        feed.binding.llDownload.performClick();   // the download panel: episodes 1 to 3, each started by the host
        DetailPlaybackTest.idleUntil(() -> feed.downloadAdapter != null && feed.downloadAdapter.getItemCount() == 8);
        String[] files = new String[4];
        for (int i = 1; i <= 3; i++) {
            tapChild(feed, feed.binding.rvDownload, i - 1);
            LibraryDownloadTest.deliverStart(app, "/201-dj-" + i + "/");
        }
        for (int i = 1; i <= 3; i++) files[i] = LibraryDownloadTest.waitForRow("/201-dj-" + i + "/", 5).getFilePath();
        f.pause().stop().destroy();   // back to the home
        OfflineTaskActivity offline = DetailPlaybackTest.openDownloadedShow(app, home.shareFragment.binding.downloadButton, "总裁的替身新娘", 3);   // its episode 2
        DetailPlaybackTest.tapRow(offline.getWindow().getDecorView(), "总裁的替身新娘 第2集 dj");
        Intent open = AppLauncher.runUntilNextScreen(app, 5000);
        ActivityController<PlayerPagerActivity> c = Robolectric.buildActivity(PlayerPagerActivity.class, open).setup();
        PlayerPagerActivity pages = c.get();
        DetailPlaybackTest.idleUntil(() -> pages.pagerAdapter.getItemCount() == 3 && playing(pages, files[2]));
        assertEquals(1, pages.binding.pagerView.getCurrentItem());
        DetailPlaybackTest.idleUntil(() -> playing(pages, files[3]));   // at its end the next page plays
        pages.binding.pagerView.setCurrentItem(0);   // a swipe back to the first
        DetailPlaybackTest.idleUntil(() -> playing(pages, files[1]));
        c.destroy();   // off the app-wide EventBus, as on leaving the screen
    }

    @Test
    public void nextEpisodeIsPrecached() throws Exception {
        // the short-drama screen starts the pre-cache once its detail is back (ResultDispatcher kind 0)
        DetailPlaybackTest.tapRow(home().getWindow().getDecorView(), "总裁的替身新娘");
        ActivityController<DetailActivity2> c = Robolectric.buildActivity(DetailActivity2.class, AppLauncher.runUntilNextScreen(app, 5000)).setup();
        // the episode after the first: its segments on disk in a folder named by the md5 of its url, its proxy
        // playlist on the running proxy's port
        String origin = StringConstants.defaultString + "/media/hls/201-dj-2/";
        File dir = new File(app.getExternalCacheDir(), AppUtils.md5(origin + "index.m3u8"));
        SearchBrowseTest.waitFor("the segments", () -> new File(dir, dir.getName() + "_proxy.m3u8").exists()
                && dir.listFiles((f, n) -> n.endsWith(".ts")).length == 3);
        String playlist = new String(java.nio.file.Files.readAllBytes(new File(dir, dir.getName() + "_proxy.m3u8").toPath()));
        String segment = playlist.lines().filter(l -> !l.startsWith("#")).findFirst().get();
        assertTrue(playlist, segment.startsWith("http://127.0.0.1:" + proxy.FileUtils.port + "/?url="));
        byte[] first = ProxyPrecacheTest.get(segment);

        // episode 2 from the episode panel: its player asks the proxy for the episode's playlist, and the
        // proxy answers it and its segments from the pre-cache's files; the origin is not asked for them again
        DetailActivity2 feed = c.get();
        feed.binding.moreNum.performClick();
        tapChild(feed, feed.binding.rv, 1);
        SearchBrowseTest.waitFor("episode 2's player", () -> resumedPage(feed) != null && resumedPage(feed).binding.videoPlayer.isPlaying());
        String played = resumedPage(feed).binding.videoPlayer.url;
        assertTrue(played, played.startsWith(proxy.FileUtils.proxyUrl(origin + "index.m3u8", null)));
        java.util.List<String> segments = new String(ProxyPrecacheTest.get(played), StandardCharsets.UTF_8).lines().filter(l -> !l.startsWith("#")).toList();
        assertEquals(3, segments.size());
        byte[][] served = new byte[3][];
        for (int i = 0; i < 3; i++) served[i] = ProxyPrecacheTest.get(segments.get(i));
        for (int i = 0; i < 3; i++) assertEquals("seg" + i + ".ts fetched by the pre-cache alone", 1, StubServer.requests("/media/hls/201-dj-2/seg" + i + ".ts"));
        assertArrayEquals(served[0], first);
        for (int i = 0; i < 3; i++) assertArrayEquals(ProxyPrecacheTest.get(origin + "seg" + i + ".ts"), served[i]);
        c.destroy();   // off the app-wide EventBus, as on leaving the screen
    }

    /** Whether the resumed page's player plays this file. */
    static boolean playing(PlayerPagerActivity pages, String file) {
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalVideoFragment && f.isResumed()) {
                VideoPlayer player = ((LocalVideoFragment) f).binding.videoPlayer;
                return player.isPlaying() && player.url.endsWith(file);
            }
        }
        return false;
    }

    /** Whether the feed has settled on this page, it is the page on screen, and its resumed fragment plays this file. */
    static boolean plays(DetailActivity2 feed, int page, String file) {
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) feed.binding.pager.getChildAt(0);
        View shown = pages.findChildViewUnder(1, 1);
        if (feed.binding.pager.getScrollState() != 0 || feed.binding.pager.getCurrentItem() != page
                || shown == null || pages.getChildAdapterPosition(shown) != page) return false;
        OnlineVideoFragment resumed = resumedPage(feed);
        if (resumed == null) return false;
        VideoPlayer player = resumed.binding.videoPlayer;
        return resumed.position == page && player.isPlaying() && player.url.endsWith(file);
    }

    /** The feed's resumed page, or null. */
    static OnlineVideoFragment resumedPage(DetailActivity2 feed) {
        for (androidx.fragment.app.Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineVideoFragment && f.isResumed()) return (OnlineVideoFragment) f;
        }
        return null;
    }

    static void tapChild(android.app.Activity a, androidx.recyclerview.widget.RecyclerView list, int i) {
        DetailPlaybackTest.layout(a);
        View row = list.getChildAt(i);
        (row.hasOnClickListeners() ? row : DetailPlaybackTest.all(row, android.widget.TextView.class, new java.util.ArrayList<>()).get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The app under a package name that contains "short" (AppLauncher's runner with -Dlaunch.package). */
    public static class ShortPackage extends AppLauncher.PackageRunner {
        public ShortPackage(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            String before = System.getProperty("launch.package");
            System.setProperty("launch.package", "yingshidaquan.short_market");
            try {
                return super.getManifestFactory(config);
            } finally {
                if (before == null) System.clearProperty("launch.package"); else System.setProperty("launch.package", before);
            }
        }
    }
}

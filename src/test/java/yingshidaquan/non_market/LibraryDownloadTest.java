package yingshidaquan.non_market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.constants.StringConstants;
import app.data.DownloadManager;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import app.widget.ConfirmTipDialog;
import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.downloader.service.DownloadService;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stub.server.StubServer;
import z.ju.ma.ui.activity.VideoDetailActivity;

/** Favourites, history, downloads and the download engine, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadTest {
    Application host;
    UpdateActivity home;

    @Before
    public void start() throws Exception {
        // Each test's program opens its own stores, not those of an earlier test in this process.
        com.lanlato.downloader.database.OkDownloaderDatabase.instance = null;
        z.ju.ma.db.AppDatabase.instance = null;
        StringConstants.defaultString = StubServer.start(0);
        host = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, host.getPackageManager().getLaunchIntentForPackage(host.getPackageName())).setup();
        home = Robolectric.buildActivity(UpdateActivity.class, AppLauncher.runUntilNextScreen(host, 15000)).setup().get();
        idle(1000);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    static void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, height);
    }

    org.robolectric.android.controller.ActivityController<? extends Activity> shown;

    /** The screen the last tap started. */
    <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        shown = Robolectric.buildActivity(cls, intent).setup();
        @SuppressWarnings("unchecked") T activity = (T) shown.get();
        idle(1500);
        layout(activity.getWindow().getDecorView(), 960);
        return activity;
    }

    /** Opens the title's detail as the lists do, taps its download button and the first episode, confirms the mobile-data dialog. */
    VideoDetailActivity downloadFirstEpisode(String id) throws Exception {
        VideoDetailActivity.start(home, id);
        VideoDetailActivity detail = next();
        detail.binding.llDownload.performClick();
        idle(1500);
        RecyclerView episodes = detail.binding.rvDownload;
        layout(episodes, 300);   // the detail's episode grid is laid out here
        shadowOf(host).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        episodes.getChildAt(0).performClick();
        idle(500);
        ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        deliverStart(host, "/" + id + "-");
        return detail;
    }

    /** The host's part: DownloadService gets the start asked for this task; the running downloads' own starts (their notifications) are passed over. */
    static void deliverStart(Application host, String urlPart) {
        for (Intent i; (i = shadowOf(host).getNextStartedService()) != null; ) {
            if (VideoTaskItem.getItemByIntent(i).getUrl().contains(urlPart)) {
                Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("no download started for " + urlPart);
    }

    static VideoTaskItem waitForRow(String urlPart, int state) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(100);
            for (VideoTaskItem t : DownloadManager.getInstance().getTasks()) {
                if (t.getUrl().contains(urlPart) && t.getTaskState() == state) return t;
            }
        }
        StringBuilder rows = new StringBuilder();
        for (VideoTaskItem t : DownloadManager.getInstance().getTasks()) rows.append(t.getUrl()).append(' ').append(t.getTaskState()).append("; ");
        throw new AssertionError("no row " + urlPart + " in state " + state + ": " + rows);
    }

    /** The view of the given id in the popup window shown last. */
    static View popupView(int id) {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(LibraryDownloadTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        return ReflectionHelpers.<View>getField(roots.get(roots.size() - 1), "mTarget").findViewById(id);
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static int rows(String table) {
        try (android.database.Cursor c = z.ju.ma.db.AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query("select * from " + table)) {
            return c.getCount();
        }
    }

    @Test
    public void favouritesListOpenSelectAndDelete() throws Exception {
        home.checker.binding.imageView.performClick();   // no favourites yet: the no-data state
        app.ui.activity.FavoriteActivity none = next();
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        assertEquals(none.getString(yingshidaquan.non_market.R.string.nodata), SearchBrowseTest.texts(none.binding.emptyView));
        none.binding.selectDeleteView.performClick();   // back
        assertTrue(none.isFinishing());
        for (String id : new String[]{"101", "102"}) {
            VideoDetailActivity.start(home, id);
            VideoDetailActivity detail = next();
            detail.binding.llCollect.performClick();
            idle(300);
            detail.finish();
        }
        assertEquals(2, rows("BookmarkBean"));
        home.checker.binding.imageView.performClick();
        app.ui.activity.FavoriteActivity favourites = next();
        RecyclerView list = favourites.binding.recyclerView;
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();   // the newest: 102
        assertEquals("102", shadowOf(host).getNextStartedActivity().getStringExtra("id"));

        favourites.binding.iconView.performClick();   // select
        favourites.binding.delView.performClick();    // nothing selected: nothing goes
        assertEquals(View.GONE, ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).tipView.getVisibility());   // no tip to show
        ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        idle(300);
        assertEquals(2, rows("BookmarkBean"));
        favourites.binding.backView.performClick();   // all
        assertEquals("2 selected", favourites.binding.doneText.getText().toString());
        favourites.binding.delView.performClick();
        ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        idle(500);
        assertEquals(0, rows("BookmarkBean"));
        favourites.binding.selectDeleteView.performClick();   // back
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void historyFilterOpenSelectAndDelete() throws Exception {
        home.checker.binding.historyButton.performClick();   // nothing watched yet: the no-data state
        app.ui.activity.HistoryActivity none = next();
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());
        assertEquals(none.getString(yingshidaquan.non_market.R.string.nodata), SearchBrowseTest.texts(none.binding.emptyView));
        none.binding.back.performClick();
        assertTrue(none.isFinishing());
        // two titles watched a few seconds each: leaving the detail screen saves where its player stood
        long[] at = new long[2];
        String[] ids = {"101", "102"}, names = {"星河彼岸", "山海之间"};
        for (int i = 0; i < ids.length; i++) {
            DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), names[i]);   // its row on the home
            VideoDetailActivity detail = next();
            DetailPlaybackTest.idleUntil(() -> detail.binding.videoPlayer.isPlaying() && detail.binding.videoPlayer.getCurrentPosition() >= 2500);
            shown.pause().stop().destroy();
            at[i] = z.ju.ma.db.AppDatabase.getInstance().historyDao().getRecord(ids[i]).currentPosition;
            assertTrue(ids[i] + " at " + at[i], at[i] >= 2500);
        }
        assertEquals(2, rows("HistoryBean"));
        home.checker.binding.historyButton.performClick();
        app.ui.activity.HistoryActivity history = next();
        RecyclerView list = history.binding.recyclerView;
        assertEquals(2, list.getChildCount());
        // each row: the time watched (the newest first)
        for (int i = 0; i < 2; i++) {
            String time = ((app.ui.list.MediaHolder) list.getChildViewHolder(list.getChildAt(i))).binding.timeView.getText().toString();
            assertTrue(time, time.startsWith(String.format("观看至00:%02d(", at[1 - i] / 1000)));
        }
        history.binding.search.performClick();
        history.binding.editText.setText("山海");
        idle(300);
        layout(history.getWindow().getDecorView(), 960);
        assertEquals(1, list.getChildCount());
        history.binding.cancel.performClick();
        idle(300);
        layout(history.getWindow().getDecorView(), 960);
        list.getChildAt(0).performClick();
        assertEquals("102", shadowOf(host).getNextStartedActivity().getStringExtra("id"));

        history.binding.selectDelete.performClick();
        history.binding.selectAll.performClick();
        history.binding.delete.performClick();
        ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        idle(500);
        assertEquals(0, rows("HistoryBean"));
        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());   // the no-data state the delete posts
        assertEquals(history.getString(yingshidaquan.non_market.R.string.nodata), SearchBrowseTest.texts(history.binding.emptyView));
        history.binding.back.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void downloadScreens() throws Exception {
        downloadFirstEpisode("101");
        downloadFirstEpisode("108");   // mp4: refused by Robolectric's media provider, stays unfinished
        File hls = new File(waitForRow("/hls/101-", 5).getFilePath());
        waitForRow("/mp4/108-", 6);
        home.checker.binding.downloadButton.performClick();
        app.ui.activity.TaskListActivity tasks = next();
        RecyclerView rv = tasks.binding.rv;
        View downloading = rv.getChildAt(1), done = rv.getChildAt(3);
        assertEquals("破晓之城 正片 mp", ((android.widget.TextView) downloading.findViewById(yingshidaquan.non_market.R.id.hj)).getText().toString());

        downloading.performClick();
        app.ui.activity.DownloadManageActivity manage = next();
        assertEquals(1, manage.binding.recyclerView.getChildCount());
        manage.binding.footerLayout.performClick();   // start all: the mp4 is asked for again
        waitForRow("/mp4/108-", 6);
        manage.binding.titleText.performClick();      // edit
        manage.binding.countText.performClick();      // delete with nothing selected: nothing goes
        idle(300);
        assertEquals(2, DownloadManager.getInstance().getTasks().size());
        manage.binding.subtitleText.performClick();   // select all
        manage.binding.countText.performClick();
        idle(500);
        assertEquals(1, DownloadManager.getInstance().getTasks().size());
        manage.finish();

        done.performClick();
        app.ui.activity.OfflineTaskActivity offline = next();
        assertEquals(1, offline.binding.rv.getChildCount());
        View more = offline.binding.rv.getChildAt(0).findViewById(yingshidaquan.non_market.R.id.ivMore);
        more.performClick();
        idle(300);
        popupView(yingshidaquan.non_market.R.id.location).performClick();   // show location: the path, copied on confirm
        ConfirmTipDialog where = (ConfirmTipDialog) ShadowDialog.getLatestDialog();
        assertEquals(hls.getPath(), where.tipView.getText().toString());
        assertEquals(View.VISIBLE, where.tipView.getVisibility());
        where.confirmButton.performClick();
        assertEquals(hls.getPath(), ((android.content.ClipboardManager) host.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        more.performClick();
        idle(300);
        popupView(yingshidaquan.non_market.R.id.covert).performClick();   // convert: no FFmpeg here, its session ends failed
        for (int i = 0; i < 50 && offline.deleteDialog.isShowing(); i++) idle(100);
        assertEquals(host.getString(yingshidaquan.non_market.R.string.export_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        more.performClick();
        idle(300);
        while (shadowOf(host).getNextStartedService() != null) ;
        popupView(yingshidaquan.non_market.R.id.tvFix).performClick();   // download again: "Repairing…" until it is done
        deliverStart(host, "/hls/101-");
        for (int i = 0; i < 50 && offline.editDialog.isShowing(); i++) idle(100);
        assertTrue(!offline.editDialog.isShowing());
        File dir = hls.getParentFile();
        assertTrue(new File(dir, "video_2.ts").exists() && new File(dir, "remote.m3u8").exists());
        offline.editButton.performClick();
        offline.binding.tvSelect.performClick();
        offline.binding.tvDelete.performClick();
        idle(1000);
        assertEquals(0, DownloadManager.getInstance().getTasks().size());
        assertTrue(hls.getPath(), !hls.exists());
        assertTrue(java.util.Arrays.toString(dir.list()), !dir.exists());   // its segments, playlists and folder went too
        assertEquals(0, tasks.adapter.getItemCount());   // no "Downloaded" heading left over
    }

    /** With AppHelper.isSupported() true, the ads that still run are the offline screen's and its player's. */
    @Test
    public void theOfflineScreensInterstitialsLoadAndItsPlayerShowsItsNativeAd() throws Exception {
        downloadFirstEpisode("101");
        waitForRow("/hls/101-", 5);
        home.checker.binding.downloadButton.performClick();
        app.ui.activity.TaskListActivity tasks = next();
        tasks.binding.rv.getChildAt(1).performClick();   // the finished title
        app.ui.activity.OfflineTaskActivity offline = next();
        assertTrue(offline.offlineLoader.ad instanceof com.applovin.mediation.ads.MaxInterstitialAd);   // MAX's, loaded
        assertTrue(!offline.ironSourceBanner.isReady());   // IronSource's was shown as it loaded, and closed
        offline.binding.rv.getChildAt(0).performClick();   // the screen goes on: its episode opens in the player
        app.ui.activity.PlayActivity play = next();
        assertTrue(play.ad != null);
        assertTrue(play.binding.adContainer.getChildAt(0) instanceof com.applovin.mediation.nativeAds.MaxNativeAdView);
        assertEquals(View.VISIBLE, play.binding.adContainer.getVisibility());
        assertEquals(View.GONE, play.binding.templateView.getVisibility());
    }

    @Test
    public void downloadsAnHlsAndAnAesEpisodeFromTheDetailScreen() throws Exception {
        for (String id : new String[]{"101", "105"}) {
            downloadFirstEpisode(id);
            File remote = new File(waitForRow("/" + id + "-", 5).getSaveDir(), "remote.m3u8");
            long written = remote.lastModified();
            startAskedServices();   // the download's own start, asked as it went pending, delivered late: after it finished
            idle(2000);
            assertEquals(written, remote.lastModified());   // not started again: its playlist was not fetched anew
        }
        for (String media : new String[]{"/hls/101-", "/hls-aes/105-"}) {
            VideoTaskItem row = waitForRow(media, 5);   // stored as done
            File dir = new File(row.getFilePath()).getParentFile();
            String base = row.getUrl().substring(0, row.getUrl().lastIndexOf('/') + 1);
            List<String> remote = Files.readAllLines(new File(dir, "remote.m3u8").toPath());
            String seg = remote.stream().filter(l -> l.endsWith(".ts")).findFirst().get();
            assertArrayEquals(fetch(seg.startsWith("http") ? seg : base + seg), Files.readAllBytes(new File(dir, "video_0.ts").toPath()));
            assertTrue(Files.readString(new File(row.getFilePath()).toPath()).contains("video_2.ts"));
        }
        File aesDir = new File(waitForRow("/hls-aes/105-", 5).getFilePath()).getParentFile();
        assertArrayEquals(fetch(waitForRow("/hls-aes/105-", 5).getUrl().replace("index.m3u8", "key.key")), Files.readAllBytes(new File(aesDir, "local.key").toPath()));
    }

    /** Starts the DownloadService for each start the app asked for, as the host does. */
    void startAskedServices() {
        // A download's pending report sets state 2, then asks its start, under the manager's lock: once the lock is free,
        // a report seen on screen has asked its start (delivered here, before a tap can pause the download).
        synchronized (DownloadManager.getInstance().lock) {
        }
        for (Intent i; (i = shadowOf(host).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(DownloadService.class.getName())) Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
        }
    }

    /** Idles the main looper until the condition holds, starting the services the app asks meanwhile. */
    void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(100);
            startAskedServices();
        }
        assertTrue(condition.getAsBoolean());
        startAskedServices();
    }

    /** The server path of a file beside the task's playlist. */
    static String path(VideoTaskItem task, String file) throws Exception {
        return new URL(task.getUrl()).getPath().replace("index.m3u8", file);
    }

    /** Waits until the task's playlist check ends (its size probe asks for the first segment), and a while after. */
    void probeEnds(VideoTaskItem task, int seg0Requests) throws Exception {
        String seg0 = path(task, "seg0.ts");
        until(() -> StubServer.requests(seg0) > seg0Requests);
        idle(2000);
    }

    static String state(RecyclerView rv, int row) {
        return ((android.widget.TextView) rv.getChildAt(row).findViewById(yingshidaquan.non_market.R.id.state_tv)).getText().toString();
    }

    /** The save folder's files and their sizes. */
    static String files(VideoTaskItem task) {
        StringBuilder sb = new StringBuilder();
        File[] list = new File(task.getSaveDir()).listFiles();
        if (list != null) for (File f : new java.util.TreeSet<>(java.util.Arrays.asList(list))) sb.append(f.getName()).append('=').append(f.length()).append(' ');
        return sb.toString();
    }

    @Test
    public void pausesResumesSelectsAndDeletesRunningDownloads() throws Exception {
        // A slow link: a playlist (153 bytes) takes 8 s, each of its three segments (564 bytes, fetched at once) 28 s.
        StubServer.throttle(20);
        for (String id : new String[]{"101", "102"}) {
            downloadFirstEpisode(id);
            shown.pause().stop().destroy();   // back to the home
        }
        until(() -> DownloadManager.getInstance().getTasks().stream().filter(t -> t.getTaskState() == 2).count() == 2);   // both stored as running
        home.checker.binding.downloadButton.performClick();
        app.ui.activity.TaskListActivity tasks = next();
        tasks.binding.rv.getChildAt(1).performClick();   // the downloading row
        app.ui.activity.DownloadManageActivity manage = next();
        RecyclerView rv = manage.binding.recyclerView;
        assertEquals(2, rv.getChildCount());
        until(() -> state(rv, 0).equals("下载中") && state(rv, 1).equals("下载中"));
        assertEquals("全部暂停", manage.binding.actionText.getText().toString());
        manage.binding.footerLayout.performClick();   // pause all
        until(() -> state(rv, 0).equals("已暂停") && state(rv, 1).equals("已暂停"));
        VideoTaskItem paused = waitForRow("/hls/101-", 7);
        assertTrue(paused.isPaused() && waitForRow("/hls/102-", 7).isPaused());
        until(() -> !files(paused).contains(".tmp"));   // its segment fetches stopped
        String before = files(paused);
        idle(1500);
        assertEquals(before, files(paused));   // no more bytes
        assertTrue(before, !before.contains(".ts"));   // and no segment came in before the pause

        int seg0 = StubServer.requests(path(paused, "seg0.ts"));
        rv.getChildAt(0).performClick();   // resume one: its playlist is checked again first
        until(() -> state(rv, 0).equals("连接中"));
        rv.getChildAt(0).performClick();   // and pause it while it is
        until(() -> state(rv, 0).equals("已暂停"));
        probeEnds(paused, seg0);
        assertEquals("已暂停", state(rv, 0));   // the pause holds once the check has ended
        assertTrue(waitForRow("/hls/101-", 7).isPaused());
        assertEquals(before, files(paused));   // and nothing was fetched

        rv.getChildAt(0).performClick();   // resume it
        until(() -> state(rv, 0).equals("下载中"));
        assertEquals("已暂停", state(rv, 1));
        rv.getChildAt(0).performClick();   // pause it again
        until(() -> state(rv, 0).equals("已暂停"));
        assertTrue(waitForRow("/hls/101-", 7).isPaused());

        VideoTaskItem other = waitForRow("/hls/102-", 7);
        File otherDir = new File(other.getSaveDir());
        int otherSeg0 = StubServer.requests(path(other, "seg0.ts"));
        rv.getChildAt(1).performClick();   // resume the other one
        until(() -> state(rv, 1).equals("连接中"));
        manage.binding.titleText.performClick();   // edit: a tap selects a row
        layout(manage.getWindow().getDecorView(), 960);
        rv.getChildAt(1).performClick();
        assertEquals("删除所选(1)", manage.binding.countText.getText().toString());
        manage.binding.countText.performClick();   // deleted while its playlist is checked
        until(() -> DownloadManager.getInstance().getTasks().size() == 1 && rv.getChildCount() == 1);
        probeEnds(other, otherSeg0);
        assertEquals(1, DownloadManager.getInstance().getTasks().size());   // the delete holds once the check has ended
        assertEquals(1, rv.getChildCount());
        assertTrue(!otherDir.exists());   // nor its folder
        StubServer.throttle(0);
        manage.binding.footerLayout.performClick();   // start all: the one left finishes
        startAskedServices();
        File dir = new File(waitForRow("/hls/101-", 5).getSaveDir());
        assertTrue(new File(dir, "local.m3u8").exists() && new File(dir, "video_2.ts").length() > 0);
        assertEquals(1, DownloadManager.getInstance().getTasks().size());
    }
}

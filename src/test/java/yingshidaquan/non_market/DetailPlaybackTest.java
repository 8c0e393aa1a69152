/*
 * Drives the detail, player and download screens by tapping their views while the stub server
 * answers, with the server started and stopped around each test. Each test gets to its screen the
 * same way. home() builds the splash and then whatever it starts, a row is tapped with tapRow, and
 * AppLauncher.runUntilNextScreen collects the intent that tap started so the next activity can be
 * built from it. Waiting is done by idleUntil, which advances the main looper's clock and also
 * sleeps in real time so replies from other threads get posted. layout gives a screen a fixed
 * 540-pixel-wide frame, since views report zero sizes until measured.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import app.constants.StringConstants;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.server.StubServer;
import z.ju.ma.db.AppDatabase;
import z.ju.ma.db.HistoryBean;
import z.ju.ma.ui.activity.VideoDetailActivity;
import android.net.Uri;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayActivity;
import app.ui.activity.DetailActivity;
import com.yc.video.player.VideoPlayer;
import app.widget.RatingFeedbackDialog;
import app.widget.ConfirmTipDialog;
import app.speed.dialog.SpeedDialog;
import app.speed.dialog.SpeedDialog2;
import org.robolectric.shadows.ShadowDialog;
import android.Manifest;
import app.ui.activity.TaskListActivity;

/** The detail and player screens, reached from the start by tapping the real views. */
@RunWith(RobolectricTestRunner.class)
public class DetailPlaybackTest {
    /**
     * The Robolectric application of the running test, set in startServer; the helpers read its
     * next started activity.
     */
    Application app;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test on a free port; its address is assigned before the test builds
        // any activity.
        StringConstants.defaultString = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Runs after every test, failed ones too; aReviewFlaggedTitleOpensTheInfoOnlyDetail has
        // already stopped the server once by then.
        StubServer.stop();
    }

    @Test
    public void watchTitleSavesHistoryResumesAndPlaysTheNextEpisode() throws Exception {
        Intent open = openFromHome("长安夜话");
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class, open).setup();
        VideoDetailActivity detail = c.get();
        VideoPlayer player = detail.binding.videoPlayer;
        // Playback begins some time after setup(), so the test waits for isPlaying instead of
        // checking it at once.
        idleUntil(() -> player.isPlaying());
        assertEquals("长安夜话", detail.binding.tvTitle.getText().toString());
        assertEquals(6000, player.getDuration());   // the stand-in server's playlist: 3 segments of 2 s
        // The history row for id 109 exists while episode 1 is still playing, before the activity
        // is paused.
        assertNotNull(AppDatabase.getInstance().historyDao().getRecord("109"));

        // the panels start closed and a release build hides the debug tools; Episodes opens its panel, whose
        // tap rates, and a rating with no star opens the tip instead of being sent
        layout(detail);
        // isShown is false when the view or any ancestor is not visible, so this also covers views
        // inside a closed panel.
        for (View v : new View[]{detail.binding.summaryDetailLayout, detail.binding.selectNumDetailLayout, detail.binding.sourceDetailLayout,
                detail.binding.downloadDetailLayout, detail.binding.modifyLink, detail.binding.tvlink}) {
            assertFalse(v.isShown());
        }
        detail.binding.moreNum.performClick();
        // A new measure and layout after the tap, because the sizes from the earlier pass predate
        // the panel opening and the width and height checks would read them.
        layout(detail);
        for (View v : new View[]{detail.binding.llFeedback, detail.binding.llShare, detail.binding.selectNumDetailLayout, detail.binding.rvSelections}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        detail.binding.selectNumDetailLayout.performClick();
        // getLatestDialog is the last dialog shown, so this cast fails if the tap opened any other
        // dialog.
        RatingFeedbackDialog rating = (RatingFeedbackDialog) ShadowDialog.getLatestDialog();
        rating.rateButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmTipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // 6100 ms of looper time passes episode 1's 6000 ms end by 100 ms; the switch to index 1
        // is then awaited until the player runs again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));   // the end of episode 1: the next one plays
        idleUntil(() -> detail.episodeIndex == 1 && player.isPlaying());
        // 2500 ms into episode 2 before teardown, which is why the saved position must be at least
        // 2500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // pause, stop and destroy in the order Android uses on leaving; the history row is read
        // only after destroy.
        c.pause().stop().destroy();
        HistoryBean saved = AppDatabase.getInstance().historyDao().getRecord("109");
        assertEquals(1, saved.episodeIndex);
        assertTrue(saved.currentPosition >= 2500);

        // Rebuilding from the same intent checks the resume: index 1 comes back, and the position
        // is not before the saved one.
        VideoDetailActivity again = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        idleUntil(() -> again.binding.videoPlayer.isPlaying());
        assertEquals(1, again.episodeIndex);
        assertTrue(again.binding.videoPlayer.getCurrentPosition() >= saved.currentPosition);

        // a title whose only link isn't http: the tip, and nothing plays
        VideoDetailActivity unplayable = Robolectric.buildActivity(VideoDetailActivity.class, openFromHome("雾港来信")).setup().get();
        // The toast is compared with the app's aoto_change_source string resource rather than a
        // literal.
        idleUntil(() -> unplayable.getString(yingshidaquan.non_market.R.string.aoto_change_source).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(unplayable.binding.videoPlayer.isPlaying());
    }

    @Test
    public void speedTextOpensTheSpeedListAndARowSetsThePlayersSpeed() throws Exception {
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, openFromHome("山海之间")).setup().get();
        VideoPlayer player = detail.binding.videoPlayer;
        idleUntil(() -> player.isPlaying());
        // Outside full screen, the bottom bar's speed label opens a SpeedDialog.
        detail.playController.bottomView.speedText.performClick();
        SpeedDialog sheet = (SpeedDialog) ShadowDialog.getLatestDialog();
        // The rows are searched in the dialog's own decor view, since they live in its window and
        // not in the activity's.
        tapRow(sheet.getWindow().getDecorView(), "1.5x");
        assertEquals(1.5f, player.getSpeed(), 0);
        assertEquals("1.5", detail.playController.bottomView.speedText.getText().toString());

        // held on the player it plays at 3.0, let go it plays at the speed chosen before
        layout(detail);
        // Laid out first, because the touch lands at half the controller's width and height, which
        // are 0 before layout.
        View controller = detail.playController;
        // down is the downTime of both events, so the later UP belongs to the same gesture; the
        // UP's eventTime is the uptime at release.
        long down = android.os.SystemClock.uptimeMillis();
        controller.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, controller.getWidth() / 2f, controller.getHeight() / 2f, 0));
        // The press is held for 1000 ms of looper time with no release, and the speed reads 3.0
        // while it lasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3.0f, player.getSpeed(), 0);
        assertEquals("3.0", detail.playController.bottomView.speedText.getText().toString());
        controller.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, controller.getWidth() / 2f, controller.getHeight() / 2f, 0));
        // idle() runs only what is already due without moving the clock, which is enough for the
        // release to bring back 1.5.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.5f, player.getSpeed(), 0);
        assertEquals("1.5", detail.playController.bottomView.speedText.getText().toString());

        detail.playController.bottomView.fullScreenButton.performClick();   // in full screen the list opens across the middle
        // In full screen the same label opens SpeedDialog2, whose rows read without the x, hence
        // "0.75" here against "1.5x" above.
        detail.playController.bottomView.speedText.performClick();
        SpeedDialog2 dialog = (SpeedDialog2) ShadowDialog.getLatestDialog();
        tapRow(dialog.getWindow().getDecorView(), "0.75");
        assertEquals(0.75f, player.getSpeed(), 0);
    }

    @Test
    public void aDownloadedEpisodePlaysAndResumesAndAViewIntentOpensThePlayer() throws Exception {
        UpdateActivity home = home();
        tapRow(home.getWindow().getDecorView(), "长安夜话");
        ActivityController<VideoDetailActivity> d = Robolectric.buildActivity(VideoDetailActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup();
        VideoDetailActivity detail = d.get();
        detail.binding.llDownload.performClick();   // the download panel: episodes 1 and 2, each confirmed on mobile data
        // Layout is redone each round so the RecyclerView creates its rows; more than one child
        // means both episodes are listed.
        idleUntil(() -> { layout(detail); return detail.binding.rvDownload.getChildCount() > 1; });
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);   // the host's part: the user allows notifications
        for (int i = 0; i < 2; i++) {
            // Row i is episode i+1, so deliverStart receives /109-lz-1/ and then /109-lz-2/ after
            // each confirmation.
            ShortDramaDetailTest.tapChild(detail, detail.binding.rvDownload, i);
            ((ConfirmTipDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            LibraryDownloadTest.deliverStart(app, "/109-lz-" + (i + 1) + "/");
        }
        LibraryDownloadTest.waitForRow("/109-lz-1/", 5);
        // The file path of episode 2's finished row is kept; the player's url must end with it.
        String file = LibraryDownloadTest.waitForRow("/109-lz-2/", 5).getFilePath();
        d.pause().stop().destroy();   // back to the home
        OfflineTaskActivity offline = openDownloadedShow(app, home.checker.binding.downloadButton, "长安夜话", 2);   // its episode 2
        // The row text carries the same episode number and lz as the download path /109-lz-2/.
        tapRow(offline.getWindow().getDecorView(), "长安夜话 第2集 lz");
        Intent play = AppLauncher.runUntilNextScreen(app, 5000);
        ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, play).setup();
        idleUntil(() -> c.get().binding.videoPlayer.isPlaying());
        // The player was given the local file of the download.
        assertTrue(c.get().binding.videoPlayer.url.endsWith(file));
        assertEquals(6000, c.get().binding.videoPlayer.getDuration());
        // 2500 ms of playback before leaving, so the saved progress can be checked on reopening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        c.pause().stop().destroy();

        PlayActivity again = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        idleUntil(() -> again.binding.videoPlayer.isPlaying());
        assertTrue(again.history.curProgress >= 2500);
        long at = again.binding.videoPlayer.getCurrentPosition();
        // For example, with curProgress 2500 the position must fall in [2500, 3500).
        assertTrue(at >= again.history.curProgress && at < again.history.curProgress + 1000);   // resumed where it stopped

        // A VIEW intent for an mp4 on the stub server must resolve to PlayActivity through the
        // manifest, and a duration of 6000 shows the player read the file.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(StringConstants.defaultString + "/media/mp4/x.mp4"), "video/mp4");
        assertEquals(PlayActivity.class.getName(), app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
        PlayActivity viewer = Robolectric.buildActivity(PlayActivity.class, view).setup().get();
        idleUntil(() -> viewer.binding.videoPlayer.getDuration() == 6000);
    }

    @Test
    public void aReviewFlaggedTitleOpensTheInfoOnlyDetail() throws Exception {
        UpdateActivity home = home();
        tapRow(home.getWindow().getDecorView(), "夏日回声");   // the stand-in flags this title for review
        Intent open = AppLauncher.runUntilNextScreen(app, 5000);
        DetailActivity info = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        // contentEquals because getText returns a CharSequence, not a String.
        idleUntil(() -> "夏日回声".contentEquals(info.binding.titleView.getText()));

        // its rating: no star opens the tip and sends nothing, four stars are counted
        for (int star : new int[]{-1, 3}) {   // -1: no star
            // The count is read from the server before and after each rating, so only the
            // difference is checked: +0 with no star, +1 with a star.
            int count = rateCount();
            info.binding.searchLayout.performClick();
            RatingFeedbackDialog rating = (RatingFeedbackDialog) ShadowDialog.getLatestDialog();
            // The dialog's window is laid out so the rating bar has a size for
            // RatingEditLogTest.tap to hit.
            MeAndDebugTest.layout(rating.getWindow().getDecorView());
            if (star >= 0) RatingEditLogTest.tap(rating.ratingBar, star);
            rating.rateButton.performClick();
            assertEquals(star < 0, ShadowDialog.getLatestDialog() instanceof ConfirmTipDialog);
            // One second of idling lets the rating request finish before the count is read again.
            MeAndDebugTest.idle(1000);
            assertEquals(count + (star < 0 ? 0 : 1), rateCount());
        }

        // with no answer from the server, its rating row opens nothing
        StubServer.stop();
        tapRow(home.getWindow().getDecorView(), "夏日回声");
        DetailActivity unanswered = Robolectric.buildActivity(DetailActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup().get();
        MeAndDebugTest.idle(1000);
        // The latest dialog before the tap; if the tap opens nothing, the same object (or null) is
        // still the latest afterwards.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        unanswered.binding.searchLayout.performClick();
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    static int rateCount() throws Exception {
        byte[] detail = ProxyPrecacheTest.get(StringConstants.defaultString + "/video/detail?id=103");
        // Reads rate_count from the detail JSON for id 103 directly, bypassing the app; fastjson's
        // getIntValue gives 0 when the key is absent.
        return com.alibaba.fastjson.JSON.parseObject(new String(detail, StandardCharsets.UTF_8)).getIntValue("rate_count");
    }

    /** The home's downloads button, the overview's row of this finished show, its OfflineTaskActivity once it lists its episodes. */
    static OfflineTaskActivity openDownloadedShow(Application app, View downloadButton, String title, int episodes) throws Exception {
        downloadButton.performClick();
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup().get();
        // The task list fills asynchronously; one row is enough to tap by title.
        idleUntil(() -> { layout(tasks); return tasks.binding.rv.getChildCount() > 0; });
        tapRow(tasks.getWindow().getDecorView(), title);
        OfflineTaskActivity offline = Robolectric.buildActivity(OfflineTaskActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup().get();
        // Waits for exactly episodes rows, so a list still filling keeps the wait going until
        // idleUntil's limit.
        idleUntil(() -> { layout(offline); return offline.binding.rv.getChildCount() == episodes; });
        return offline;
    }

    /** Starts the program, taps the home row showing this title and returns the detail screen's intent. */
    Intent openFromHome(String title) throws Exception {
        UpdateActivity home = home();
        tapRow(home.getWindow().getDecorView(), title);
        Intent open = AppLauncher.runUntilNextScreen(app, 5000);
        // Fails here if the tap opened any other screen, before a detail activity is built from
        // that intent.
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    UpdateActivity home() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        UpdateActivity home = Robolectric.buildActivity(UpdateActivity.class, AppLauncher.runUntilNextScreen(app, 15000)).setup().get();
        // find skips views of height 0, so the home is laid out on each round before its first
        // visible list is checked for rows.
        idleUntil(() -> { layout(home); RecyclerView r = find(home.getWindow().getDecorView(), RecyclerView.class); return r != null && r.getChildCount() > 0; });
        // Drains every activity already started, so the next runUntilNextScreen returns the one a
        // row tap starts and not a leftover.
        while (shadowOf(app).getNextStartedActivity() != null) { }   // the host's part: the permission request
        return home;
    }

    /** Taps the row of a list that shows this text. */
    static void tapRow(View root, String text) {
        // The height is AT_MOST 1920, so the root takes only what its content needs, and the
        // layout uses that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 540, root.getMeasuredHeight());
        // Lists and rows are searched in tree order, so when two rows show the text, the first one
        // found is tapped.
        for (RecyclerView list : all(root, RecyclerView.class, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row without its own click listener is tapped through its first visible
                // TextView; a row with no visible TextView throws IndexOutOfBoundsException here.
                View target = row.hasOnClickListeners() ? row : all(row, TextView.class, new ArrayList<>()).get(0);
                // Matching is on the whole text, so a title that is only part of a longer text in
                // the row does not match.
                if (target.hasOnClickListeners() && !all(row, TextView.class, new ArrayList<>()).stream()
                        .filter(t -> text.contentEquals(t.getText())).toList().isEmpty()) {
                    target.performClick();
                    return;
                }
            }
        }
        // Also reached when no list has filled yet, which is why callers wait for rows before
        // tapping.
        throw new AssertionError("no row shows " + text);
    }

    static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        // Depth-first; an invisible view is not added, but its children are still searched and
        // added if they are visible themselves.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact 540 × 1920 in both directions, unlike tapRow's content-sized height.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1920);
    }

    /** Runs the main looper (and its clock) while replies come back, until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 100 ms looper time plus a 20 ms sleep: up to 15 s of looper clock
        // and about 3 s of real time before the final check fails the test.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Unlike all, this stops at the first match and needs a prior layout, since a view of
        // height 0 is never returned.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE && v.getHeight() > 0) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}

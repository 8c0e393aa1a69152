/*
 * Drives the detail screen's rating dialog, its edit screen and its play reports through real
 * taps, then checks each effect by asking the stub server for the title's stored detail or its
 * received log events, not by reading the screen. Setup, login, screen opening and HTTP reads all
 * go through a shared MeAndDebugTest instance, so each test depends on its start having run first.
 * The detail helper lays out the Film tab's list before a row can be tapped. The rating dialog is
 * laid out before tap can work out where a star is.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static yingshidaquan.non_market.MeAndDebugTest.idle;
import static yingshidaquan.non_market.MeAndDebugTest.layout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.activity.LaunchActivity;
import app.ui.activity.UpdateActivity;
import app.widget.ConfirmTipDialog;
import app.widget.RatingFeedbackDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;
import z.ju.ma.ui.activity.VideoDetailActivity;

/** Rating and editing a title from its detail screen, and the play reports, in a debug build. */
@RunWith(MeAndDebugTest.TestPackage.class)
public class RatingEditLogTest {
    /**
     * One harness instance per test; start, home, open, logIn, meTab and get all go through it.
     */
    final MeAndDebugTest go = new MeAndDebugTest();

    @Before
    public void start() throws Exception {
        go.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void starsRateTheTitleAndTheServersMessageIsShownNoStarIsNotSent() throws Exception {
        UpdateActivity home = go.home();
        for (int row = 0; row < 2; row++) {
            VideoDetailActivity detail = detail(home, row);
            String id = detail.videoId;
            // The count is read from the server before rating, so the check below expects exactly
            // one more, whatever the stub began with.
            int count = detail(id).getIntValue("rate_count");
            RatingFeedbackDialog dialog = rateDialog(detail);
            tap(dialog.ratingBar, 3 - row);   // four stars, then three
            dialog.rateButton.performClick();
            idle(1000);
            JSONObject after = detail(id);
            // The toast must carry the score the server now stores, so the reply's message is
            // shown as sent.
            assertEquals(count + 1, after.getIntValue("rate_count"));
            assertEquals("评分成功，当前评分 " + after.get("score"), ShadowToast.getTextOfLatestToast());
            if (row == 1) {
                rateDialog(detail).rateButton.performClick();   // no star chosen
                idle(1000);
                assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmTipDialog);
                // A freshly opened dialog has no star chosen, so this press must leave the
                // server's count at the single rise from the earlier rating.
                assertEquals(count + 1, detail(id).getIntValue("rate_count"));
            }
        }
    }

    @Test
    public void theEditEntrySavesTheTitleItsPictureAndItsRecommendEntryWithTheToken() throws Exception {
        UpdateActivity home = go.home();
        LaunchActivity edit = edit(detail(home, 0));
        // The edit screen shows the title's id in this field, which is how the test knows which
        // server record to check.
        String id = edit.binding.remarkEdit.getText().toString();
        assertEquals(detail(id).getString("name"), edit.binding.nameEdit.getText().toString());
        edit.binding.nameEdit.setText("改名一");
        edit.binding.errorText.performClick();   // no token yet
        idle(500);
        assertEquals("无效token", ShadowToast.getTextOfLatestToast());
        // Logging in through the Me tab's environment switch supplies the token the second save
        // needs; the same edit screen is reused, so the new name is still typed in.
        go.logIn(go.openEnvSwitch(go.meTab(home)));
        edit.binding.errorText.performClick();
        idle(1000);
        assertEquals("改名一", detail(id).getString("name"));

        edit = edit(detail(home, 1));
        id = edit.binding.remarkEdit.getText().toString();
        String pic = detail(id).getString("pic");
        edit.binding.cancelText.performClick();   // a new picture
        idle(1000);
        assertNotEquals(pic, detail(id).getString("pic"));
        edit.binding.addressEdit.setText("编辑推荐");
        edit.binding.cityEdit.setText("");   // no position: nothing is sent
        edit.binding.submitText.performClick();
        idle(1000);
        assertNotEquals("编辑推荐", detail(id).getString("group_title"));
        edit.binding.cityEdit.setText("3");
        edit.binding.submitText.performClick();   // the recommend entry
        idle(1000);
        assertEquals("编辑推荐", detail(id).getString("group_title"));
        assertEquals(3, detail(id).getIntValue("group_position"));
    }

    @Test
    public void playingATitleReportsItsSourceToTheLog() throws Exception {
        UpdateActivity home = go.home();
        for (int row = 0; row < 2; row++) {
            detail(home, row);
            idle(1000);
            com.alibaba.fastjson.JSONArray sent = JSON.parseObject(go.get("/logevent")).getJSONArray("list");
            // Each opened detail adds one event, so after the second title the list holds two and
            // the newest sits at index row.
            assertEquals(row + 1, sent.size());
            assertEquals("sourcePlay", sent.getJSONObject(row).getString("name"));
            assertEquals("线路一", sent.getJSONObject(row).getString("url"));   // the episode's source
        }
    }

    // ---- the way there

    /** The Film tab's list, its row tapped, the detail screen it starts. */
    VideoDetailActivity detail(UpdateActivity home, int row) throws Exception {
        home.binding.tab3.performClick();
        idle(1000);
        layout(home);
        RecyclerView list = home.progressListener.binding.recyclerView;
        // getChildAt counts laid-out children, so the layout just before is what gives the list a
        // child at this index.
        list.getChildAt(row).performClick();
        VideoDetailActivity detail = go.open(VideoDetailActivity.class);
        // Laying out the detail gives its views real sizes, which later taps on the rating bar
        // depend on.
        layout(detail);
        return detail;
    }

    LaunchActivity edit(VideoDetailActivity detail) throws Exception {
        detail.binding.modifyLink.performClick();
        return go.open(LaunchActivity.class);
    }

    RatingFeedbackDialog rateDialog(VideoDetailActivity detail) {
        detail.binding.moreNum.performClick();   // the episode panel, whose tap rates
        detail.binding.selectNumDetailLayout.performClick();
        RatingFeedbackDialog dialog = (RatingFeedbackDialog) ShadowDialog.getLatestDialog();
        // Without this layout the rating bar is zero wide, and every tap would land at x 0.
        layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    /** A finger on the rating bar, over the star at index {@code star} (0 is the first). */
    static void tap(View bar, float star) {
        // Each star is one fifth of the width, and the finger goes to its middle: a 500-pixel bar
        // and index 3 give x = 500 * 3.5 / 5 = 350.
        float x = bar.getWidth() * (star + 0.5f) / 5, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    JSONObject detail(String id) throws Exception {
        // The server's stored record of the title, parsed as JSON, serves as ground truth for
        // every check after an action.
        return JSON.parseObject(go.get("/video/detail?id=" + id));
    }
}

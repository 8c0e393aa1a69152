/*
 * Drives the Me tab and its hidden debug screens under a runner that gives the package a name
 * containing "test", against a stub HTTP server started fresh for each test. The single test
 * checks the tab's feedback and update rows, then the environment switcher: its line cycle, token
 * login and cache clearing. It then checks the play-source list, whose swipe and drag reorderings
 * are verified by fetching the saved order back from the stub server. Helpers follow a user's
 * route: they launch from the launcher intent, follow each started screen through AppLauncher, lay
 * views out at 540 by 960 and feed synthetic touch streams while idling the main looper.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import app.constants.StringConstants;
import app.filter.SettingsFragment;
import app.rate.RateDialog;
import app.ui.activity.EnvSwitchActivity;
import app.ui.activity.SwipeListActivity;
import app.ui.activity.UpdateActivity;
import app.useragent.UserAgentHolder;
import java.io.InputStream;
import java.net.URL;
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
import org.robolectric.internal.ManifestFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;

/** The Me tab and the debug screens of a package whose name contains "test" (a debug build). */
@RunWith(MeAndDebugTest.TestPackage.class)
public class MeAndDebugTest {
    Application app;
    String server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        StringConstants.defaultString = server;
        StringConstants.lanString = server.replace("127.0.0.1", "localhost");   // the LAN server is this machine too
        // The token is static. A wrong token is later expected to leave it null, which a token
        // left over from an earlier test in this JVM would break.
        UserAgentHolder.token = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void meTabRowsDoWhatTheyShowAndTheDebugScreensSwitchLogInAndSavePlaySources() throws Exception {
        SettingsFragment me = meTab(home());
        me.binding.feedback.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        ShadowDialog.getLatestDialog().dismiss();
        me.binding.update.performClick();   // no Play Store here: the failure opens the store page
        idle(500);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("play.google.com/store/apps/details"));

        EnvSwitchActivity env = openEnvSwitch(me);
        assertEquals("main", env.binding.titleView.getText().toString());
        // Each tap moves to the next line: main, debug, ip, then the one whose server is
        // secondString, then back to debug.
        env.binding.changeLine.performClick();
        assertEquals("debug", env.binding.titleView.getText().toString());
        assertEquals(StringConstants.lanString, StringConstants.defaultString);
        env.binding.changeLine.performClick();
        assertEquals("ip", env.binding.titleView.getText().toString());
        env.binding.changeLine.performClick();
        assertEquals(StringConstants.secondString, StringConstants.defaultString);
        env.binding.changeLine.performClick();   // and round to the LAN server (this machine) again
        assertEquals("debug", env.binding.titleView.getText().toString());

        env.binding.playSourceView.performClick();
        SwipeListActivity list = open(SwipeListActivity.class);
        list.binding.doneView.performClick();
        idle(1000);
        // The stub server supplies three play sources.
        assertEquals(3, list.adapter.getItemCount());
        list.binding.subtitleView.performClick();   // saving without the token is refused
        idle(1000);
        // The refused save leaves the server's order unchanged.
        assertEquals("[\"线路一\",\"线路二\",\"线路三\"]", get("/video/playsource"));

        env.binding.editText.setText("wrong");
        env.binding.editText.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(1000);
        // A wrong token is not stored.
        assertEquals(null, UserAgentHolder.token);
        logIn(env);
        env.binding.clearDetailCacheView.performClick();
        idle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cleared"));

        RecyclerView rows = list.binding.recyclerView;
        layout(list);
        // findViewHolderForAdapterPosition needs the list laid out, hence the layout call just
        // before.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // No long press and dx 400: the finger goes from x 100 to 500 in ten steps of 40 px at the
        // row's middle height, a horizontal swipe.
        drag(rows, first.getTop() + first.getHeight() / 2f, 0, 400, false);   // the first row swiped away
        list.binding.subtitleView.performClick();
        idle(1000);
        assertEquals("[\"线路二\",\"线路三\",\"线路一\"]", get("/video/playsource"));   // the removed one goes last

        env.binding.playSourceView.performClick();
        list = open(SwipeListActivity.class);
        list.binding.titleView.performClick();
        idle(1000);
        rows = list.binding.recyclerView;
        layout(list);
        View third = rows.findViewHolderForAdapterPosition(2).itemView;
        // After a long press the finger rises 1.5 row heights in ten steps of 0.15 heights,
        // passing the second row's middle, so the third entry lands second.
        drag(rows, third.getTop() + third.getHeight() / 2f, -third.getHeight() * 1.5f, 0, true);   // the third row dragged up
        list.binding.subtitleView.performClick();
        idle(1000);
        assertEquals("[\"线路二\",\"线路一\",\"线路三\"]", get("/video/playsource"));
    }

    // ---- the way there, as a user goes

    UpdateActivity home() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity named by the launcher intent is built first, as the system would start it.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = AppLauncher.runUntilNextScreen(app, 15000);
        return Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
    }

    SettingsFragment meTab(UpdateActivity home) {
        home.binding.tab4.performClick();
        idle(300);
        return home.pageFragment;
    }

    EnvSwitchActivity openEnvSwitch(SettingsFragment me) throws Exception {
        // Six taps on the version row open the environment switcher.
        for (int i = 0; i < 6; i++) me.binding.version.performClick();
        return open(EnvSwitchActivity.class);
    }

    void logIn(EnvSwitchActivity env) {
        env.binding.editText.setText("stub-debug");
        env.binding.editText.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle(1000);
        assertEquals("token ok", ShadowToast.getTextOfLatestToast());
    }

    <T extends Activity> T open(Class<T> cls) throws Exception {
        Intent next = AppLauncher.runUntilNextScreen(app, 15000);
        // Fails at once if the app started a different screen than the caller expects.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle(1000);
        return a;
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        // Idling after layout lets work posted during measure and layout run before the caller
        // reads positions.
        idle(100);
    }

    /** A finger put down at (100, y), held for a long press or not, moved by (dx, dy) and lifted. */
    static void drag(View v, float y, float dy, float dx, boolean longPress) {
        // Every event shares the down time t; each move and the lift carry the current uptime as
        // their event time.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // 800 ms of looper time outlasts Android's default long-press timeout, so the drag starts
        // as a long press.
        if (longPress) idle(800);
        for (int i = 1; i <= 10; i++) {
            // Step i of 10 places the finger at i tenths of (dx, dy) from the start point.
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100 + dx * i / 10, y + dy * i / 10, 0));
            idle(100);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100 + dx, y + dy, 0));
        idle(1500);
        // Relayout after the drop so the rows' positions show the new order.
        layout(v.getRootView());
    }

    /**
     * Advances the main looper in 100 ms steps, sleeping 20 ms of real time each so background
     * threads can progress; ms rounds up to whole steps, so idle(250) runs 3 steps, 300 ms.
     */
    static void idle(long ms) {
        for (long i = 0; i < ms; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    String get(String path) throws Exception {
        try (InputStream in = new URL(server + path).openStream()) {
            // Decoded as UTF-8 so the Chinese source names compare equal.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Robolectric under a package name that contains "test": the app's debug build. */
    public static class TestPackage extends AppLauncher.PackageRunner {
        public TestPackage(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            // The property is set only while the parent looks up the manifest and is cleared in
            // finally, even if that lookup throws, so it does not reach later runners in the same
            // JVM.
            System.setProperty("launch.package", "yingshidaquan.test_market");
            try {
                return super.getManifestFactory(config);
            } finally {
                System.clearProperty("launch.package");
            }
        }
    }
}

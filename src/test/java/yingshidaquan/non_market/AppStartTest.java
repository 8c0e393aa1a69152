/*
 * Starts the stub server on a free port, points the app's base address at it, and drives the
 * launcher through to the home with Robolectric. The splash screen's successor is taken from the
 * queue of started activities by AppLauncher.runUntilNextScreen and built from that same intent.
 * The home's second tab is then tapped, and the test checks which page is visible. The server is
 * stopped in finally, so a failed assertion doesn't leave it running.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.constants.StringConstants;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;
import z.ju.ma.utils.Korp;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherReachesHomeAndATabTapSwitchesThePage() throws Exception {
        // Port 0 lets the server pick a free port; its returned address is assigned before any
        // activity is built.
        StringConstants.defaultString = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof Korp);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
            Robolectric.buildActivity(SplashActivity.class, launch).setup();
            // Runs the main looper for up to 15 s until the splash starts another activity; a null
            // here fails at next.getComponent().
            Intent next = AppLauncher.runUntilNextScreen(app, 15000);
            assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());

            UpdateActivity home = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
            assertTrue(home.checker.isVisible());
            home.binding.tab2.performClick();
            // The tap's effects are posted to the main looper, so 500 ms of its clock are run
            // before visibility is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(home.installer.isVisible());
            assertFalse(home.checker.isVisible());
        } finally {
            StubServer.stop();
        }
    }
}

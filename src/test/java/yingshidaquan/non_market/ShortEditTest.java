/*
 * Runs the debug edit form of a short drama in the short package's debug build, against the stub
 * server. For each of two home rows the test opens the detail screen, opens the edit form from it,
 * fills in row-specific values and saves. The first save comes before any log-in and must be
 * refused; the test then logs in through the me page's environment switch. Each save is checked by
 * reading the title back from the stub server by the id the form shows.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static yingshidaquan.non_market.MeAndDebugTest.idle;
import static yingshidaquan.non_market.MeAndDebugTest.layout;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.activity.DetailActivity2;
import app.ui.activity.UpdateCheckActivity;
import app.ui.activity.VideoEditActivity;
import com.alibaba.fastjson.JSON;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.shadows.ShadowToast;
import stub.server.StubServer;

/** The short drama screen's debug Edit (VideoEditActivity) and its Save, in a debug build of the short package. */
@RunWith(ShortEditTest.ShortTestPackage.class)
public class ShortEditTest {
    /**
     * Supplies the stub server start, the application, screen opening, log-in and server reads
     * used below.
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
    public void theDebugEditOfAShortDramaSavesItsEditsWithTheToken() throws Exception {
        Intent launch = go.app.getPackageManager().getLaunchIntentForPackage(go.app.getPackageName());
        // Starts whatever activity the launch intent names, so this package's own launcher runs
        // first.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        UpdateCheckActivity home = go.open(UpdateCheckActivity.class);
        for (int row = 1; row <= 2; row++) {
            // The list has child views only after a layout pass, so getChildAt would find nothing
            // without it.
            layout(home);
            ((RecyclerView) home.findViewById(R.id.rv)).getChildAt(row).performClick();
            DetailActivity2 detail = go.open(DetailActivity2.class);
            // the form's one entry; the code shows it only with Korp.appConfig.actor_vod, which only the failing ad config request fills
            detail.binding.taskConsole.performClick();
            VideoEditActivity edit = go.open(VideoEditActivity.class);
            // The key that the saved record is read back by at the end of the pass.
            String id = edit.binding.etId.getText().toString();
            edit.binding.name.setText("改名" + row);
            edit.binding.actor.setText("演员" + row);
            edit.binding.groupTitle.setText("编辑推荐" + row);
            edit.binding.position.setText("" + row);
            // Only row 1 saves without a token. The log-in made here still holds for row 2, whose
            // single save must succeed.
            if (row == 1) {
                edit.binding.tvSet.performClick();   // Save, with no token yet
                idle(500);
                assertEquals("无效token", ShadowToast.getTextOfLatestToast());
                home.binding.navMe.performClick();
                idle(300);
                go.logIn(go.openEnvSwitch(home.pageFragment));
            }
            // Saves again; after the log-in this save must reach the server.
            edit.binding.tvSet.performClick();
            idle(1000);
            com.alibaba.fastjson.JSONObject saved = JSON.parseObject(go.get("/short/detail?id=" + id));
            assertEquals("改名" + row, saved.getString("name"));
            assertEquals("编辑推荐" + row, saved.getString("group_title"));
            assertEquals("演员" + row, saved.getString("actor"));
        }
    }

    /** Robolectric under a package name that holds both "short" and "test": the short package's debug build. */
    public static class ShortTestPackage extends AppLauncher.PackageRunner {
        public ShortTestPackage(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            // The short_test name applies only while the manifest is built; the finally then
            // clears the property for later runners.
            System.setProperty("launch.package", "yingshidaquan.short_test");
            try {
                return super.getManifestFactory(config);
            } finally {
                System.clearProperty("launch.package");
            }
        }
    }
}

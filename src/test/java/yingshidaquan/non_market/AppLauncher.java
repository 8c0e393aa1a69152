package yingshidaquan.non_market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.constants.StringConstants;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;
import stub.server.StubServer;

/**
 * The program's start, with Robolectric as the Android host: starts the stand-in server on loopback, points
 * {@code StringConstants.defaultString} at it, starts the manifest's launcher activity as Android does, lets it
 * hand over to the next screen, and shows what is on screen (visible texts printed, screenshots under
 * target/screenshots). {@code -Dlaunch.package=NAME} runs the app under another package name (one that
 * contains "short" starts the other home). Not a test (surefire's includes don't match it):
 *   mvn -B test-compile exec:exec@launch [-Dlaunch.package=yingshidaquan.short_market]
 */
@RunWith(AppLauncher.PackageRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("AppLauncher: " + (r.wasSuccessful() ? "OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StringConstants.defaultString = StubServer.start(0);
        // the code's other fixed addresses point at this machine too: the debug LAN server and the suggestion service
        StringConstants.lanString = StringConstants.defaultString.replace("127.0.0.1", "localhost");
        app.video.SearchViewModel.suggestAddress = StringConstants.defaultString + "/complete/search?output=toolbar&q=";
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("package " + app.getPackageName() + ", server " + StringConstants.defaultString);
            Activity shown = null;
            for (int screen = 0; intent != null && screen < 2; screen++) {
                shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                intent = runUntilNextScreen(app, Long.getLong("launch.wait.ms", 15000));
                show(shown, screen);
            }
            View tab = shown == null ? null : secondTab(shown);
            if (tab != null) {   // the home: a tap on its second tab switches the page
                tab.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                show(shown, 2);
            }
        } finally {
            StubServer.stop();
        }
    }

    /** Runs the main looper (its clock too) while requests come back, until a new activity is started. */
    static Intent runUntilNextScreen(Application app, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        Bitmap bmp = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("launch.screenshot.dir", "target/screenshots"),
                screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** The home's second tab: tab2 on the home of this package, navRank on the home of a "short" package. */
    static View secondTab(Activity activity) {
        for (String name : new String[]{"tab2", "navRank"}) {
            int id = activity.getResources().getIdentifier(name, "id", "yingshidaquan.non_market");
            View v = id == 0 ? null : activity.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
    }

    /** Robolectric's runner, with the app's package name replaced when -Dlaunch.package is given. */
    public static class PackageRunner extends RobolectricTestRunner {
        public PackageRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            ManifestFactory factory = super.getManifestFactory(config);
            String name = System.getProperty("launch.package", "");
            if (name.isEmpty()) return factory;
            return c -> {
                ManifestIdentifier id = factory.identify(c);
                try {   // the build's own aapt command, once more, writing an apk whose manifest has the other name
                    Path dir = Files.createTempDirectory("launch");
                    List<String> cmd = new ArrayList<>(List.of(Files.readString(Path.of("target/android/aapt-command.txt")).trim().split(" ")));
                    cmd.set(cmd.indexOf("-F") + 1, dir.resolve("resources.ap_").toString());
                    cmd.set(cmd.indexOf("-J") + 1, dir.toString());
                    cmd.addAll(List.of("--rename-manifest-package", name));
                    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");
                    return new ManifestIdentifier(id.getPackageName(), id.getManifestFile(), id.getResDir(), id.getAssetDir(),
                            id.getLibraries(), dir.resolve("resources.ap_"));
                } catch (java.io.IOException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            };
        }
    }
}

package translate.voice.photo.camera.languagetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * The start command (not a test: surefire's default patterns skip this name). Starts the API server
 * stand-in, points the app at it, launches the manifest's launcher activity in the application
 * Robolectric made from the manifest, runs the main looper and follows each screen the app opens,
 * printing its visible texts. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** How long a screen may stay before it counts as the one the user is left on. */
    private static final long WAIT_MS = 8000;

    @Test
    public void start() throws Exception {
        HttpServer server = ApiServer.start(0, Paths.get("stubs/src/main/java/server/spldata.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getSimpleName() + ", API server on " + System.getProperty("api.base.url"));
        // The launcher activity comes from the manifest through the package manager, just as
        // Android would resolve it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> previous = null;
        try {
            // The loop ends when a screen starts nothing within `WAIT_MS`, and the cap of 10
            // screens stops a pair of screens that keep opening each other.
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                // The previous screen is paused and stopped only after the new one is set up, the
                // order Android uses. It is destroyed only if it called finish, so screens kept on
                // the back stack stay alive.
                if (previous != null) {
                    previous.pause().stop();
                    if (previous.get().isFinishing()) {
                        previous.destroy();
                    }
                }
                previous = controller;
                Activity activity = controller.get();
                // The old intent was just consumed, and resetting it is what lets the inner loop
                // detect the next one.
                intent = null;
                // Polls in 50 ms steps up to 8000 ms, that is up to 160 rounds. `idleFor` advances
                // only the looper clock, so `Thread.sleep` gives background work such as HTTP
                // calls real time to finish.
                for (long waited = 0; intent == null && waited < WAIT_MS; waited += 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    intent = shadowOf(activity).getNextStartedActivity();
                    Thread.sleep(50);
                }
                System.out.println("== " + type.getSimpleName());
                printTexts(activity.getWindow().getDecorView());
            }
        } finally {
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        // Hidden views and their whole subtrees are skipped, so only text the user could see gets
        // printed.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as buttons print here and are not descended into, and views
        // with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Boots the application, creates its manifest providers, and lets startup work settle. It finds
 * the launcher activity in the app's own package and builds its intent from the system properties
 * that Start sets: start.action, start.data, and the newline-separated start.extras. It starts the
 * activity, settles again, and prints the non-empty texts of visible views in the activity's
 * window and in any other window root, such as dialogs. If start.png is set, it draws the
 * activity's view into a PNG; native graphics mode makes that draw produce real pixels.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start (see Start): boots the Application that the manifest names, starts the
 * launcher activity with the given intent, prints the texts of the visible views and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application " + application.getClass().getName() + " started");
        Providers.install(application);
        // Two seconds of settling lets work started by the providers, such as WorkManager's, post
        // to the main thread before the activity starts.
        settle(2000);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(launcher, 0);
        // An app without a launcher activity ends the run here, as a pass.
        if (found.isEmpty()) {
            System.out.println("The launcher activity is not in the build yet: nothing more to show.");
            return;
        }
        // Only the first launcher match is started.
        String name = found.get(0).activityInfo.name;
        // Without --action the activity gets ACTION_MAIN, as a launcher tap would give it.
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN))
                .setClassName(application, name);
        if (System.getProperty("start.data") != null) {
            intent.setData(Uri.parse(System.getProperty("start.data")));
        }
        // An empty property splits into one empty entry, which the next check skips.
        for (String extra : System.getProperty("start.extras", "").split("\n")) {
            if (!extra.isEmpty()) {
                putExtra(intent, extra);
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Activity " + name + " started with " + intent);
        settle(3000);

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // the windows above it: dialogs
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String windowName : windows.getViewRootNames()) {
            View window = windows.getRootView(windowName);
            // The activity's own decor view was already printed, so only the other roots are
            // printed here.
            if (window != root) {
                System.out.println("Window " + windowName + ":");
                printTexts(window);
            }
        }
        String png = System.getProperty("start.png");
        if (png != null) {
            // The bitmap takes the decor view's laid-out size; createBitmap refuses a zero width
            // or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png);
        }
    }

    /** Lets background work post its results to the main thread, for a while */
    private static void settle(long millis) throws InterruptedException {
        // Runs for real wall-clock time: idles the main looper, then sleeps 50 ms so background
        // threads can post. The final idle runs whatever was posted during the last sleep.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void putExtra(Intent intent, String extra) {
        // The key ends at the first '=', and the value keeps any later '='. Example:
        // "place:location=46.2,6.15" gives key "place", type "location", value "46.2,6.15". An
        // entry without '=' makes substring throw.
        String key = extra.substring(0, extra.indexOf('='));
        String value = extra.substring(extra.indexOf('=') + 1);
        String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
        key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        // An unknown type such as "n:int=3" falls to the default case: key "n" with the string
        // "3".
        switch (type) {
            case "long": intent.putExtra(key, Long.parseLong(value)); break;
            case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            case "location":
                Location location = new Location("start");
                // The value must hold "latitude,longitude"; a missing comma makes the index 1
                // lookup throw.
                location.setLatitude(Double.parseDouble(value.split(",")[0]));
                location.setLongitude(Double.parseDouble(value.split(",")[1]));
                intent.putExtra(key, location);
                break;
            default: intent.putExtra(key, value);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

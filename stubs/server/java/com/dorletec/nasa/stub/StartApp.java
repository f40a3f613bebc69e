// The start of the app under Robolectric, beside the server stand-in it starts (see the class comment).
package com.dorletec.nasa.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorletec.nasa.R;
import com.dorletec.nasa.ui.activitys.MainActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start (its host here is Robolectric): starts the server stand-in, grants what the
 * manifest asks for, launches the launcher activity as Android would, follows each startActivity
 * and saves a PNG of every screen it reaches under target/. Run it with the README's start command.
 * Its static helpers are shared by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = launch();
        save(splash, "start-1-splash");
        Activity main = next(splash, 20);
        if (main == null) {
            throw new AssertionError("the splash opened no screen");
        }
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle(3000);
            save(main, "start-" + (i + 2) + "-" + main.getClass().getSimpleName() + "-tab" + (i + 1));
        }
    }

    /** Starts the server and the manifest's launcher activity, with its permissions granted. */
    public static Activity launch() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Creates, starts and resumes an activity for the intent, as Android would. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Butter Knife re-enables clicks from a message on the main looper, which Robolectric
        // drops between tests; Android would have run it by the next frame.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts MainActivity, shows its tab at index and returns that tab's view. */
    public static View mainTab(int index) {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index).getView();
    }

    /** Runs the main looper (its clock too) while background work answers, for up to ms of its clock. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits until the condition holds (the main looper runs meanwhile); false after seconds. */
    public static boolean waitFor(Callable<Boolean> condition, int seconds) throws Exception {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The screen the activity starts next, created and resumed, or null within seconds of its clock. */
    public static Activity next(Activity from, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            }
            settle(100);
        }
        return null;
    }

    /** Draws the activity's window into target/<name>.png. */
    public static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.out", "target"), name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out);
    }
}

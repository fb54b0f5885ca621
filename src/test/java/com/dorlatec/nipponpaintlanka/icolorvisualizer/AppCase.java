/*
 * The base class for the Robolectric tests. Before each test it makes sure a local colour server
 * is listening, points SaveData.SERVER_URL at it and deletes the picture directory. The static
 * helpers drive screens, read the intents of started screens and wait on background work.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.server.ColorServer;

/** Shared by the tests: the colour server stand-in on this machine and a clean sdcard/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Static and created only when null, so it is started once and kept for the whole test run.
     */
    static HttpServer server;

    @Before
    public void startServerAndClearPictures() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port. The colour rows come from the CSV under the
            // basedir system property.
            server = ColorServer.start(0, Path.of(System.getProperty("basedir"), "stubs/server/colors.csv"));
        }
        // Set before every test because a test may point it elsewhere, as the failed-download test
        // does.
        SaveData.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort()
                + "/clients/PaintingApp/index_android.php";
        // Deletes the relative sdcard directory so that no current picture is left from an earlier
        // test.
        delete(new File("sdcard"));
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a directory
     * that is not empty. A missing file is ignored.
     */
    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /** Idles the main looper until done holds or ten seconds pass (AsyncTasks run on real threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. On timeout it returns without error, so
        // callers make their assertions afterwards.
        for (int n = 0; n < 200 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills the colour table the way the app does, through Dataupdate and the colour server. */
    static void seedColors() throws InterruptedException {
        Dataupdate update = Robolectric.buildActivity(Dataupdate.class).setup().get();
        waitFor(update::isFinishing);
        // Uses up the MainMenu start so that later nextStarted calls in the test see only their
        // own intents.
        nextStarted();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent extras(String move, String color) {
        return new Intent().putExtra("move", move).putExtra("color", color);
    }

    /** A press as the touch listeners expect it: down, then up. */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The centre pixel of the current picture, sdcard/nippon/image/E2, or 0 when there is none. */
    static int currentPicturePixel() {
        Bitmap b = BitmapFactory.decodeFile("sdcard/nippon/image/E2");
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}

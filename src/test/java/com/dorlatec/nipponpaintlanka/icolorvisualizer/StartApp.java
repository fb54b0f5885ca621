/*
 * Follows the app from its launcher entry: Loading is built with a MAIN, LAUNCHER intent, and each
 * screen is waited on until it starts another, which is opened in turn. When nothing more is
 * started, the last screen's decor view is drawn into a bitmap.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (mvn -q test -Dtest=StartApp): launches the app as the launcher does, follows the
 * screens it opens and saves the last one as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(Loading.class, launcher).setup().get();
        // next starts as the launcher intent only so the loop runs once; the loop ends when
        // nextStarted gives null.
        Intent next = launcher;
        while (next != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            // The lambda needs an effectively final copy, since screen is reassigned each round.
            final Activity shown = screen;
            waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
            next = nextStarted();
            if (next != null) {
                // The started class name is loaded by reflection and narrowed to Activity before
                // it is opened.
                screen = open(Class.forName(started(next)).asSubclass(Activity.class), next);
            }
        }
        View decor = screen.getWindow().getDecorView();
        // The decor must have been laid out: a zero width or height makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Robolectric tests that drive the app's screens through clicks, back presses and activity
 * results. Each test checks which activity an action starts and which extras go with it. The
 * intent taken by nextStarted, reduced by started to a class name, is what most assertions
 * compare. The move extra, "Interia" throughout, must survive every hop. The later tests chain
 * screens so that a picture or colour chosen on one screen shows up on another, through the
 * current picture and SaveData.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorlatec.nipponpaintlk.icolorvisualizer.CameraPickerActivity;
import com.dorlatec.nipponpaintlk.icolorvisualizer.GalleryImagePicker;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PatternPaintColor;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PickBrushColor;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PickPaintColor;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class NavigationTest extends AppCase {

    @Test
    public void mainMenuOpensScenesAndHowToUse() {
        MainMenu menu = open(MainMenu.class, new Intent());
        menu.findViewById(R.id.scenes).performClick();
        assertEquals(ISecnes.class.getName(), started(nextStarted()));
        menu.findViewById(R.id.howtouse).performClick();
        assertEquals(Howtouse.class.getName(), started(nextStarted()));
    }

    @Test
    public void eachChooserOpensItsPaletteAndThePicker() {
        // Each row pairs a chooser with the palette its tables control must start: two choosers
        // share PatternColorPaintBitmap, while PickBrushColor goes to the ColorsWheel grid.
        Class<?>[][] choosers = {{PickPaintColor.class, PatternColorPaintBitmap.class},
                {PickBrushColor.class, ColorsWheel.class}, {PatternPaintColor.class, PatternColorPaintBitmap.class}};
        for (Class<?>[] c : choosers) {
            @SuppressWarnings("unchecked") Class<Activity> chooser = (Class<Activity>) c[0];
            // A fresh chooser is opened for each tap, so the tables check and the picker check do
            // not depend on each other's state.
            tap(open(chooser, extras("Interia", "ALL")).findViewById(R.id.tables));
            Intent palette = nextStarted();
            assertEquals(c[1].getName(), started(palette));
            assertEquals("Interia", palette.getStringExtra("move"));

            tap(open(chooser, extras("Interia", "ALL")).findViewById(R.id.picker));
            Intent picker = nextStarted();
            assertEquals(PickerActivity.class.getName(), started(picker));
            // The picker is told which chooser sent it by simple class name, e.g.
            // "PickPaintColor"; the back test below depends on that name.
            assertEquals(chooser.getSimpleName(), picker.getStringExtra("parantClass"));
            assertNotNull(picker.getStringExtra("classToforward"));
        }
        // PatternPaintColor is left out here: only the paint and brush choosers are required to
        // fall back to Working on back, keeping move.
        for (Class<? extends Activity> chooser : List.of(PickPaintColor.class, PickBrushColor.class)) {
            open(chooser, extras("Interia", "ALL")).onBackPressed();
            Intent working = nextStarted();
            assertEquals(Working.class.getName(), started(working));
            assertEquals("Interia", working.getStringExtra("move"));
        }
    }

    @Test
    public void pickerOpensGalleryOrCameraAndBackReturnsToTheChooser() {
        // These are the extras a brush chooser hands the picker; parantClass names the screen that
        // back must return to.
        Intent fromChooser = extras("Interia", "ALL").putExtra("parantClass", "PickBrushColor")
                .putExtra("classToforward", "BrushTool");
        tap(open(PickerActivity.class, fromChooser).findViewById(R.id.camera));
        assertEquals(GalleryImagePicker.class.getName(), started(nextStarted()));
        tap(open(PickerActivity.class, fromChooser).findViewById(R.id.gallery));
        assertEquals(CameraPickerActivity.class.getName(), started(nextStarted()));

        // Back has no fixed target: the screen it starts comes from the parantClass string, here
        // "PickBrushColor".
        open(PickerActivity.class, fromChooser).onBackPressed();
        Intent back = nextStarted();
        assertEquals(PickBrushColor.class.getName(), started(back));
        assertEquals("Interia", back.getStringExtra("move"));
    }

    /**
     * A 40 by 30 ARGB_8888 bitmap of one colour, so any pixel read from a picture made from it,
     * however scaled, gives that colour back.
     */
    static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void aGalleryImageBecomesTheCurrentPictureAndWorkingShowsIt() {
        GalleryImagePicker gallery = open(GalleryImagePicker.class, extras("Interia", "ALL"));
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The answer is a real PNG served through the shadow content resolver under a media URI,
        // so the picker decodes it as it would a gallery file; PNG is lossless, so 0xFF112233
        // survives exactly.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(0xFF112233).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // After the result the picker must have stored the image as the current picture, finished
        // itself and started Working, whose workpic view then holds a drawable.
        assertEquals(0xFF112233, currentPicturePixel());
        assertTrue(gallery.isFinishing());
        Intent working = nextStarted();
        assertEquals(Working.class.getName(), started(working));
        assertNotNull(((ImageView) open(Working.class, working).findViewById(R.id.workpic)).getDrawable());
    }

    @Test
    public void aPhotoBecomesTheCurrentPictureAndACancelWritesNothing() {
        CameraPickerActivity camera = open(CameraPickerActivity.class, extras("Interia", "ALL"));
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture with no data must only close the screen; the relative file checked
        // below must not have been written.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        assertFalse(new File("sdcard/nippon/image/E2").exists());

        camera = open(CameraPickerActivity.class, extras("Interia", "ALL"));
        capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The photo comes back as a bitmap in the "data" extra, the thumbnail form
        // ACTION_IMAGE_CAPTURE uses when no output URI is given; its colour 0xFF445566 must become
        // the current picture.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", solid(0xFF445566)));
        assertEquals(0xFF445566, currentPicturePixel());
        assertEquals(Working.class.getName(), started(nextStarted()));
    }

    @Test
    public void workingOpensTheToolsAndAPatternColourTintsThePatternCard() throws Exception {
        seedColors();
        // Working is started with a null color extra, yet every tool below must receive "ALL", so
        // Working supplies that value itself.
        ActivityController<Working> controller = Robolectric.buildActivity(Working.class, extras("Interia", null)).setup();
        Working working = controller.get();
        int[] buttons = {R.id.paintbutton, R.id.brushbutton, R.id.patterncardbutton, R.id.patterncolorbutton};
        Class<?>[] tools = {PickPaintColor.class, PickBrushColor.class, PatternCard.class, PatternPaintColor.class};
        Intent tool = null;
        // Buttons and tools are matched by index; after the loop, tool holds the PatternPaintColor
        // intent that is reused below.
        for (int n = 0; n < buttons.length; n++) {
            working.findViewById(buttons[n]).performClick();
            tool = nextStarted();
            assertEquals(tools[n].getName(), started(tool));
            assertEquals("Interia", tool.getStringExtra("move"));
            assertEquals("ALL", tool.getStringExtra("color"));
        }
        // Working stays paused while the colour is chosen on other screens and is resumed only
        // after addColor, just before SaveData is read.
        controller.pause();
        // A scene is opened first, as PaletteTest's setup also does, before the palette is used.
        open(ColorsWheelFix.class, extras("Interia", "ALL"));
        tap(open(PatternPaintColor.class, tool).findViewById(R.id.tables));
        PatternColorPaintBitmap palette = open(PatternColorPaintBitmap.class, nextStarted());
        // Swatch 0 of the ALL tab is "#FF0000", which addColor must leave in
        // SaveData.PatternColorPickedColor.
        PaletteTest.swatch(palette, 0).performClick();
        palette.addColor.performClick();
        controller.resume();
        assertEquals("#FF0000", SaveData.PatternColorPickedColor);

        // PatternCard's first row must tint its pattern view, id 1122532, with that red in SCREEN
        // mode; the check holds because PorterDuffColorFilter compares by colour and mode.
        ListView list = (ListView) open(PatternCard.class, tool).findViewById(R.id.listview);
        ImageView pattern = (ImageView) list.getAdapter().getView(0, null, list).findViewById(1122532);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SCREEN), pattern.getDrawable().getColorFilter());
    }
}

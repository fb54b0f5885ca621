/*
 * Robolectric tests of three screens: the how-to-use walkthrough, the scene list that opens the
 * palette over a chosen scene, and the pattern card. The pattern card tints its patterns with the
 * colour in SaveData and saves the chosen one. Pictures are identified by the drawable resource
 * they were created from, and saved or current images by sampled pixels.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ScreensTest extends AppCase {

    /**
     * Reads which drawable resource the step picture was created from, as recorded by the
     * Robolectric shadow.
     */
    static int shown(Howtouse howtouse) {
        return shadowOf(howtouse.basicPic.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void howToUseWalksTheStepsAndPlaysStepFive() throws Exception {
        Howtouse howtouse = open(Howtouse.class, new Intent());
        // Back on the first step must stay on huone.
        tap(howtouse.Back);
        assertEquals(R.drawable.huone, shown(howtouse));
        tap(howtouse.Next);
        assertEquals(R.drawable.hutwo, shown(howtouse));
        tap(howtouse.Back);
        assertEquals(R.drawable.huone, shown(howtouse));

        // Four more taps from step one reach step five, whose picture changes by itself; the test
        // waits until hudtwo shows.
        for (int n = 0; n < 4; n++) {
            tap(howtouse.Next);
        }
        waitFor(() -> shown(howtouse) == R.drawable.hudtwo);
        assertEquals(R.drawable.hudtwo, shown(howtouse));
        // After going to step six and back, sleeping 2.8 s and running the main looper's pending
        // tasks lets any delayed step-five work fire; husix must not be showing then.
        tap(howtouse.Next);
        tap(howtouse.Back);
        Thread.sleep(2800);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(howtouse) != R.drawable.husix);

        for (int n = 0; n < 4; n++) {
            tap(howtouse.Next);
        }
        assertEquals(R.drawable.hueight, shown(howtouse));
        tap(howtouse.Home);
        assertEquals(MainMenu.class.getName(), started(nextStarted()));
    }

    @Test
    public void eachSceneTileOpensThePaletteOverItsScene() {
        ISecnes scenes = open(ISecnes.class, new Intent());
        int[] tiles = {R.id.onei, R.id.twoi, R.id.threei};
        Intent palette = null;
        // Tile n must open ColorsWheelFix with pic n, so the last intent carries pic 2, whose
        // scene pixel is 0xFFB5C99A.
        for (int n = 0; n < tiles.length; n++) {
            scenes.findViewById(tiles[n]).performClick();
            palette = nextStarted();
            assertEquals(ColorsWheelFix.class.getName(), started(palette));
            assertEquals(n, palette.getIntExtra("pic", -1));
            assertEquals("Interia", palette.getStringExtra("move"));
            assertEquals("ALL", palette.getStringExtra("color"));
        }
        ColorsWheelFix fix = open(ColorsWheelFix.class, palette);
        assertEquals(0xFFB5C99A, currentPicturePixel());
        assertNotNull(((ImageView) fix.findViewById(R.id.mainpic)).getDrawable());
    }

    @Test
    public void patternCardListsTintedPatternsAndSavesTheChosenOne() throws Exception {
        // SaveData's fields are static and outlive a test, so both are set first: the tint to use,
        // and a cleared flag that only this run's save can set.
        SaveData.PatternColorPickedColor = "#102030";
        SaveData.PatternPatternPickerProcessCompleted = false;
        PatternCard card = open(PatternCard.class, new Intent());
        TextView name = (TextView) card.findViewById(R.id.tvPatternCode);
        assertEquals("Gold Frost", name.getText().toString());
        ListView list = (ListView) card.findViewById(R.id.listview);
        assertEquals(4, list.getAdapter().getCount());
        // Running the main looper lets the list lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting row 1 leaves row 0 black; the row 0 view, reused for position 3, must show
        // snow_frost, so the adapter rebinds the image.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(Color.BLACK, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        View recycled = list.getAdapter().getView(3, list.getChildAt(0), list);
        assertEquals(R.drawable.snow_frost,
                shadowOf(((ImageView) recycled.findViewById(1122532)).getDrawable()).getCreatedFromResId());

        // A fresh row 2 view shows its pattern tinted with "#102030" in SCREEN mode; selecting it
        // paints the row 0xFFFF6600 and shows its name.
        View row = list.getAdapter().getView(2, null, list);
        ImageView pattern = (ImageView) row.findViewById(1122532);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#102030"), PorterDuff.Mode.SCREEN),
                pattern.getDrawable().getColorFilter());
        list.performItemClick(row, 2, 0);
        assertEquals(0xFFFF6600, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals("Pearl Frost 2", name.getText().toString());

        // Add shows the progress wheel and saves later; the test waits until the card finishes,
        // then reads the relative file selectImg/original and checks its centre pixel.
        card.findViewById(R.id.ivAdd).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.progress_wheel_gallery).getVisibility());
        waitFor(card::isFinishing);
        assertTrue(SaveData.PatternPatternPickerProcessCompleted);
        Bitmap saved = BitmapFactory.decodeFile("sdcard/nippon/image/selectImg/original");
        assertEquals(0xFF5E6A7D, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}

/*
 * Robolectric tests of the colour palettes: the tabbed PatternColorPaintBitmap with its ALL, PICK
 * and FAV tabs, and the ColorsWheel grid used for brushes. Before each test the colours are seeded
 * and scene 1 is opened through ColorsWheelFix; the screen it starts next is taken and dropped,
 * and that scene becomes the current picture. Swatch cells are reached through the palette's own
 * adapter, and NavigationTest reuses swatch to pick a colour. Favourites go to the local
 * ColorServer, whose recorded list the upload test polls.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ColorServer;

public class PaletteTest extends AppCase {

    @Before
    public void colorsAndAScene() throws Exception {
        seedColors();
        open(ColorsWheelFix.class, extras("Interia", "ALL").putExtra("pic", 1));
        nextStarted();
    }

    /**
     * Opens a palette on the given tab, e.g. "ALL", "PICK" or "FAV", with move "Interia".
     */
    static PatternColorPaintBitmap palette(String tab) {
        return open(PatternColorPaintBitmap.class, extras("Interia", tab));
    }

    /** The swatch cell at index of the palette's first page, made by its own adapter. */
    static View swatch(PatternColorPaintBitmap palette, int index, View recycled) {
        // The path follows the palette's view tree: listview's first child is the first page,
        // whose first child holds the grid as its own first child; a change to that layout breaks
        // every caller.
        ViewGroup page = (ViewGroup) ((ViewGroup) palette.findViewById(R.id.listview)).getChildAt(0);
        GridView grid = (GridView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // Passing a recycled view lets a test check that the adapter repaints a cell it reuses for
        // another index.
        return grid.getAdapter().getView(index, recycled, grid);
    }

    static View swatch(PatternColorPaintBitmap palette, int index) {
        return swatch(palette, index, null);
    }

    @Test
    public void theSceneBecomesTheCurrentPicture() {
        // Scene 1, opened in setup, must be the current picture, with pixel 0xFF9DB4C0; scene 2
        // gives a different pixel in ScreensTest.
        assertEquals(0xFF9DB4C0, currentPicturePixel());
    }

    @Test
    public void eachTabShowsItsOwnColoursAndReopensThePalette() {
        ColorSQLiteHelper db = new ColorSQLiteHelper(RuntimeEnvironment.getApplication());
        // Rewriting colour 5 as Navy with these flags makes it the only colour the FAV tab lists
        // further down.
        db.updateColorName(new ColorTable("5", "Navy", "128", "B-1005", "YES", "NO"));

        PatternColorPaintBitmap all = palette("ALL");
        // The ALL tab lists all 12 seeded colours, while PICK lists only the three checked below.
        assertEquals(12, all.COLORS.size());
        // Changing tab starts the palette again with the new color extra and closes the current
        // one, so each tab is read from the intent it started.
        all.pickItem.performClick();
        Intent pick = nextStarted();
        assertEquals("PICK", pick.getStringExtra("color"));
        assertTrue(all.isFinishing());

        PatternColorPaintBitmap picks = open(PatternColorPaintBitmap.class, pick);
        assertEquals(asList("Signal Red", "Leaf Green", "Terracotta"), asList(picks.itemsname));
        assertEquals(asList("#FF0000", "#3CB371", "#E36248"), picks.COLORS);
        picks.favItem.performClick();

        PatternColorPaintBitmap favs = open(PatternColorPaintBitmap.class, nextStarted());
        assertEquals(asList("Navy"), asList(favs.itemsname));
        favs.allItem.performClick();
        assertEquals("ALL", nextStarted().getStringExtra("color"));
    }

    @Test
    public void aTappedSwatchIsNamedAndTintsTheFavouriteIcon() {
        PatternColorPaintBitmap palette = palette("ALL");
        // The cell made for index 0 is handed back as the recycled view for index 2, so the
        // adapter must repaint it with index 2's colour, Leaf Green 0xFF3CB371.
        View recycled = swatch(palette, 0);
        swatch(palette, 1);
        swatch(palette, 2, recycled).performClick();
        assertEquals(0xFF3CB371, ((ColorDrawable) recycled.getBackground()).getColor());
        // A tapped swatch is named as name, dash, code, and the favourite icon is tinted to its
        // colour, checked at the icon's centre pixel.
        assertEquals("Leaf Green - G-1003", palette.colorName.getText().toString());
        Bitmap icon = ((BitmapDrawable) ((ImageView) palette.findViewById(R.id.ivaddfav)).getDrawable()).getBitmap();
        assertEquals(0xFF3CB371, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        // Index 40 is past the 12 colours; tapping that cell must leave the name and getColorItem
        // as the Leaf Green tap set them.
        swatch(palette, 40).performClick();
        assertEquals("Leaf Green - G-1003", palette.colorName.getText().toString());
        assertEquals("#3CB371", palette.getColorItem());
    }

    @Test
    public void addColourReturnsTheColourAndBackCancels() {
        PatternColorPaintBitmap palette = palette("ALL");
        swatch(palette, 0).performClick();
        // addColor returns the picked colour as a hex string together with move, e.g. "#FF0000"
        // for swatch 0; back instead returns RESULT_CANCELED.
        palette.addColor.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(palette).getResultCode());
        assertEquals("#FF0000", shadowOf(palette).getResultIntent().getStringExtra("color"));
        assertEquals("Interia", shadowOf(palette).getResultIntent().getStringExtra("move"));

        PatternColorPaintBitmap other = palette("ALL");
        other.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void addFavouriteMarksTheRowAndUploadsIt() throws Exception {
        // A user row with log_id 42 must exist, since the uploaded favourite carries that id as
        // user_id.
        new ColorSQLiteHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO user_table (log, log_id) VALUES (?, ?)", new Object[]{"ann", "42"});
        // This click on the FAV tab comes before any swatch is tapped; as only Mint is marked
        // afterwards, it must mark nothing.
        palette("FAV").addFAV.performClick();
        PatternColorPaintBitmap palette = palette("ALL");
        // Swatch 9 is Mint, whose colour id goes up as 10, so the server records "42,10,Mint".
        swatch(palette, 9).performClick();
        palette.addFAV.performClick();

        ColorSQLiteHelper db = new ColorSQLiteHelper(palette);
        assertEquals(1, db.getFavColors("YES").size());
        assertEquals("Mint", db.getFavColors("YES").get(0).GetName());
        assertEquals("Color uploading has been sucessful !",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The upload may reach the server after the click returns, so the list is polled; the
        // assert after it fails the test if it never arrives.
        waitFor(() -> ColorServer.favourites.contains("42,10,Mint"));
        assertTrue(ColorServer.favourites.contains("42,10,Mint"));
    }

    @Test
    public void removeHidesThePanelAndButton1OpensWorking() {
        PatternColorPaintBitmap palette = palette("ALL");
        // Remove only hides the colour panel; CallSlider then starts Working with move kept.
        palette.removeItem.performClick();
        assertEquals(View.INVISIBLE, palette.ColorWindow.getVisibility());
        palette.CallSlider.performClick();
        Intent working = nextStarted();
        assertEquals(Working.class.getName(), started(working));
        assertEquals("Interia", working.getStringExtra("move"));
    }

    @Test
    public void brushPaletteFramesTheTappedColourAndReturnsIt() {
        ColorsWheel wheel = open(ColorsWheel.class, extras("Interia", "ALL"));
        GridView grid = (GridView) wheel.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        // Cell 3 is 0xFF87CEEB; tapping it frames it white, and tapping cell 6 gives cell 3 its
        // own colour back, so only one cell is framed at a time.
        View first = grid.getAdapter().getView(3, null, grid);
        grid.performItemClick(first, 3, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) first.getBackground()).getColor());
        View second = grid.getAdapter().getView(6, null, grid);
        grid.performItemClick(second, 6, 0);
        assertEquals(0xFF87CEEB, ((ColorDrawable) first.getBackground()).getColor());

        // The returned colour is that of the last tapped cell, 6, "#333333".
        wheel.addColor.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(wheel).getResultCode());
        assertEquals("#333333", shadowOf(wheel).getResultIntent().getStringExtra("color"));
        assertEquals("Interia", shadowOf(wheel).getResultIntent().getStringExtra("move"));
    }
}

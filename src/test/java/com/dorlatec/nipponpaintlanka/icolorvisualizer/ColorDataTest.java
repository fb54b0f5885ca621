/*
 * Tests the colour data path from end to end: Loading choosing between the download and MainMenu,
 * Dataupdate's success and failure paths against a real HTTP server or a closed port, MainMenu's
 * back route, and ColorSQLiteHelper's fav and pick queries.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class ColorDataTest extends AppCase {

    /**
     * Keeps the ids in the order the query returned the rows, so assertions on these lists also
     * check order.
     */
    static List<String> ids(List<ColorTable> rows) {
        List<String> ids = new ArrayList<String>();
        for (ColorTable row : rows) {
            ids.add(row.GetID());
        }
        return ids;
    }

    @Test
    public void firstRunDownloadsTheColoursThenOpensMainMenu() throws Exception {
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        // With an empty colour table, Loading starts Dataupdate and finishes itself.
        Intent update = nextStarted();
        assertEquals(Dataupdate.class.getName(), started(update));
        assertTrue(loading.isFinishing());

        Dataupdate dataupdate = open(Dataupdate.class, update);
        waitFor(dataupdate::isFinishing);
        assertEquals(MainMenu.class.getName(), started(nextStarted()));

        ColorSQLiteHelper db = new ColorSQLiteHelper(dataupdate);
        List<ColorTable> all = db.getAllColors();
        // The expected count and values are the rows of colors.csv served by the test server;
        // all.get(2) is the third row returned.
        assertEquals(12, all.size());
        ColorTable green = all.get(2);
        // fav is "NO" because Dataupdate sets it; it does not come from the server.
        assertEquals(asList("3", "Leaf Green", "3978097", "G-1003", "NO", "YES"), asList(green.GetID(),
                green.GetName(), green.GetValue(), green.GetMap(), green.GetFav(), green.getPick()));
        assertEquals(asList("1", "3", "8"), ids(db.getPickColors("YES")));
    }

    @Test
    public void withoutNetworkAnAlertSaysSoAndOkClosesLoading() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Loading shows its alert instead of starting any screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No network available !", shadowOf(alert).getMessage());
        assertNull(nextStarted());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(loading::isFinishing);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void filledTableOpensMainMenuAfterTheSplashAndMainMenusBackClosesLoading() throws Exception {
        // With rows already stored, Loading skips Dataupdate and starts MainMenu only after a
        // delay. So nothing has started yet, and Loading does not finish itself.
        seedColors();
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        assertNull(nextStarted());
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MainMenu.class.getName(), started(nextStarted()));
        assertFalse(loading.isFinishing());

        MainMenu menu = open(MainMenu.class, new Intent());
        menu.onBackPressed();
        Intent back = nextStarted();
        assertTrue(back.getBooleanExtra("per", false));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(menu.isFinishing());

        // A Loading started with "per" set is already finishing once it is set up.
        Loading closing = open(Loading.class, back);
        assertTrue(closing.isFinishing());
        // Waits 3.5 seconds and then requires that the closing Loading started no further screen.
        Thread.sleep(3500);
        assertNull(nextStarted());
    }

    @Test
    public void aFailedDownloadIsReportedAndLeavesTheTableEmpty() throws Exception {
        // Binding port 0 and closing it at once gives a port with no listener, so the GET fails
        // with a connection error.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SaveData.SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/clients/PaintingApp/index_android.php";

        Dataupdate dataupdate = Robolectric.buildActivity(Dataupdate.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Colour download failed !", shadowOf(alert).getMessage());
        assertNull(nextStarted());
        // Checked before OK is pressed. The failure comes before any insert, so the table holds no
        // rows.
        assertTrue(new ColorSQLiteHelper(dataupdate).getAllColors().isEmpty());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(dataupdate::isFinishing);
        assertTrue(dataupdate.isFinishing());
    }

    @Test
    public void favouritesAndPicksAreReadByTheirOwnFlags() {
        ColorSQLiteHelper db = new ColorSQLiteHelper(RuntimeEnvironment.getApplication());
        db.addColor(new ColorTable("1", "Red", "16711680", "R-1", "NO", "YES"));
        db.addColor(new ColorTable("2", "Blue", "255", "B-2", "NO", "NO"));
        db.addColor(new ColorTable("3", "Grey", "8421504", "N-3", "NO", "YES"));
        // the palette's add favourite passes pick "NO": it must not clear the row's pick
        db.updateColorName(new ColorTable("1", "Red", "16711680", "R-1", "YES", "NO"));

        // Row 1 is now the only favourite because updateColorName wrote fav "YES".
        assertEquals(asList("1"), ids(db.getFavColors("YES")));
        assertEquals(asList("2", "3"), ids(db.getFavColors("NO")));
        // Row 1 keeps pick "YES" even though the update object carried "NO", because the update
        // writes only name and fav.
        assertEquals(asList("1", "3"), ids(db.getPickColors("YES")));
    }
}

/*
 * Fills the local colour table from the server and then opens MainMenu; if that fails, it shows an
 * alert that closes the screen. onCreate starts a DownloadColors task. Its background step does
 * the HTTP GET, the JSON parsing and the inserts off the UI thread. onPostExecute, back on the UI
 * thread, picks the next step from the Boolean result, and any exception while fetching, parsing
 * or storing becomes false.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * First run: downloads the colour list from the colour server into color_main_table, then opens
 * MainMenu.
 */
public class Dataupdate extends Activity {
    /**
     * The background task does all of its inserts through this helper.
     */
    ColorSQLiteHelper sqLiteHelper = new ColorSQLiteHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Dataupdate");
        t.send(new HitBuilders.AppViewBuilder().build());

        // Adds tag=get_Colors to the server address, read from SaveData at this moment, so a later
        // change to SERVER_URL does not affect a download already started.
        new DownloadColors().execute(SaveData.SERVER_URL + "?tag=get_Colors");
    }

    private class DownloadColors extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                String body = EntityUtils.toString(httpclient.execute(new HttpGet(params[0])).getEntity());
                // The body must be a top-level JSON array; an object or an empty body throws
                // JSONException, and the task reports false.
                JSONArray colors = new JSONArray(body);
                // Every row is read before any is stored, so a bad answer leaves the table empty.
                List<ColorTable> rows = new ArrayList<ColorTable>();
                for (int n = 0; n < colors.length(); n++) {
                    JSONObject c = colors.getJSONObject(n);
                    // The server's code field is stored as map, and every downloaded colour starts
                    // with fav "NO". A missing key makes getString throw, which fails the whole
                    // download.
                    rows.add(new ColorTable(c.getString("id"), c.getString("name"),
                            c.getString("value"), c.getString("code"), "NO", c.getString("pick")));
                }
                // The inserts are separate statements with no transaction, so an exception
                // part-way through keeps the rows already inserted. A row whose id is already
                // stored is not added again.
                for (ColorTable row : rows) {
                    sqLiteHelper.addColor(row);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            if (done) {
                startActivity(new Intent(Dataupdate.this, MainMenu.class));
                overridePendingTransition(R.anim.animation, R.anim.animation2);
                finish();
                return;
            }
            final AlertDialog alertDialog1 = new AlertDialog.Builder(Dataupdate.this).create();
            alertDialog1.setTitle("Alert Dialog");
            alertDialog1.setMessage("Colour download failed !");
            // Back cannot dismiss the dialog, so OK is the only way out, and OK closes the
            // activity without trying again.
            alertDialog1.setCancelable(false);
            alertDialog1.setIcon(R.drawable.ic_launcher);
            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog1.setCancelable(true);
                    finish();
                }
            });
            alertDialog1.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}

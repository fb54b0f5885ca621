/*
 * Splash screen that plays a slide-up animation and then decides where to go from whether
 * color_main_table holds any row. An empty table leads to Dataupdate when a network is connected,
 * or else to a non-cancelable alert whose OK finishes this activity. A filled table either
 * finishes at once when the boolean extra per is true or, after a 3-second wait on a background
 * thread, opens MainMenu. onStart/onStop report the screen to analytics.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Loading extends Activity {
    Intent intent;
    ColorSQLiteHelper sqLiteHelper=new ColorSQLiteHelper(this);
    Animation animSlideUp;
    RelativeLayout iconmove;
    boolean off=false;

    /**
     * Delay in seconds; IntentLauncher multiplies it by 1000 for Thread.sleep.
     */
    private static long SLEEP_TIME = 3; // sec

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Loading");
        t.send(new HitBuilders.AppViewBuilder().build());

        iconmove = (RelativeLayout) findViewById(R.id.move);
        // load the animation
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
        iconmove.startAnimation(animSlideUp);

        SQLiteDatabase dbcheck = sqLiteHelper.getReadableDatabase();
        // SELECT 1 with LIMIT 1 returns at most one row, so moveToFirst() failing means the table
        // is empty.
        String selectQuery = "SELECT 1 FROM " + "color_main_table " + " LIMIT 1";
        Cursor cursor = dbcheck.rawQuery(selectQuery, null);

        if(!cursor.moveToFirst())
        {
            System.out.println("1");
            if (connectionAvailable()) {
                // internet connection available
                // Loading finishes here, so Back from Dataupdate does not return to the splash.
                Intent i = new Intent(Loading.this, Dataupdate.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation, R.anim.animation2);
                finish();
            } else {
                // no internet connection
                System.out.println("13");
                final AlertDialog alertDialog1 = new AlertDialog.Builder(Loading.this)
                        .create();
                alertDialog1.setTitle("Alert Dialog");
                alertDialog1.setMessage("No network available !");
                // Not cancelable, so Back or an outside tap can't dismiss it; OK is the only way
                // out and finishes the activity.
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
        else
        {
            // color table already filled, no data update needed

            try {
                // getExtras() returns null when the intent has no extras; the resulting
                // NullPointerException is caught and off stays false, so a plain launch goes on to
                // MainMenu.
                Bundle extras = getIntent().getExtras();
                off = extras.getBoolean("per");
            } catch (Exception e) { }

            if (off) {
                finish();
            } else {

                IntentLauncher launcher=new IntentLauncher();
                // Runs on its own thread so the 3-second wait doesn't block the UI; finish() is
                // not called on this path, so Loading remains below MainMenu.
                launcher.start();
            }


        }
        // Closed after both branches, including when finish() has already been called.
        cursor.close();
    }

    private class IntentLauncher extends Thread {
        /**
         * Sleep for some time and than start new activity.
         */
        @Override
        public void run() {
            try {
                // Sleeping
                Thread.sleep(SLEEP_TIME * 1000);
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
            // startActivity is called from this background thread once the sleep ends.
            intent = new Intent(Loading.this,MainMenu.class);
            Loading.this.startActivity(intent);
            overridePendingTransition(R.anim.animation,R.anim.animation2);
        }


    }



    /**
     * True only when there is an active network and it reports connected; no active network gives
     * null and so false.
     */
    private boolean connectionAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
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

/*
 * The home screen. Each of its two buttons starts another screen on top of this one with the same
 * transition, leaving MainMenu in the back stack. onCreate logs a screen view, and onStart and
 * onStop report visibility to analytics, as the other screens do.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Main menu: interior scenes and the walk-through. Back closes the app through Loading's "per"
 * extra.
 */
public class MainMenu extends Activity {

    Button scenes, howtouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("MainMenu");
        t.send(new HitBuilders.AppViewBuilder().build());

        scenes = (Button) findViewById(R.id.scenes);
        howtouse = (Button) findViewById(R.id.howtouse);

        scenes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainMenu.this, ISecnes.class));
                // Must come right after startActivity, because it sets the enter and exit
                // animations for the transition just started.
                overridePendingTransition(R.anim.animation, R.anim.animation2);
            }
        });

        howtouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainMenu.this, Howtouse.class));
                overridePendingTransition(R.anim.animation, R.anim.animation2);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Loading, reached again with "per", closes at once and with it the app.
        Intent i = new Intent(MainMenu.this, Loading.class);
        i.putExtra("per", true);
        // CLEAR_TOP removes every screen above an existing Loading in the task, so Loading gets
        // this intent at the top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Finishes this screen too, in case there is no Loading in the task to clear it.
        finish();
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

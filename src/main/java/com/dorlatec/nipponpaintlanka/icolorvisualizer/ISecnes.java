/*
 * Offers three scene panels, each opening ColorsWheelFix with the same extras except pic, which
 * carries the chosen scene's index 0, 1 or 2; a screen-view hit is sent on creation and
 * onStart/onStop report to analytics.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ISecnes extends Activity {

    RelativeLayout ONEI,TWOI,THREEI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isecnes);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("ISecnes");
        t.send(new HitBuilders.AppViewBuilder().build());

        // The three ids must exist in the isecnes layout; findViewById returns null otherwise and
        // setting the listener below would throw.
        ONEI = (RelativeLayout) findViewById(R.id.onei);
        TWOI = (RelativeLayout) findViewById(R.id.twoi);
        THREEI = (RelativeLayout) findViewById(R.id.threei);

        ONEI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                // move is "Interia" and color is "ALL" for all three panels; only pic differs
                // between them.
                i.putExtra("move","Interia");
                i.putExtra("color", "ALL");
                // pic is put as an int extra: 0 here, 1 and 2 for the other two panels.
                i.putExtra("pic", 0);
                i.setClass(ISecnes.this, ColorsWheelFix.class);
                startActivity(i);
                // The custom transition is set right after startActivity so that it applies to
                // this launch.
                overridePendingTransition(R.anim.animation, R.anim.animation2);

            }
        });

        TWOI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra("move","Interia");
                i.putExtra("color", "ALL");
                i.putExtra("pic", 1);
                i.setClass(ISecnes.this, ColorsWheelFix.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation, R.anim.animation2);

            }
        });

        THREEI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra("move","Interia");
                i.putExtra("color", "ALL");
                i.putExtra("pic", 2);
                i.setClass(ISecnes.this, ColorsWheelFix.class);
                startActivity(i);
                overridePendingTransition(R.anim.animation, R.anim.animation2);

            }
        });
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

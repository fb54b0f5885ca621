/*
 * The editing hub. It shows the current picture if the file exists and gives four buttons that
 * each start a tool, passing on "move" and always sending "color" as "ALL". Only the pattern
 * colour tool feeds a value back, and it does so through static fields, not an activity result;
 * onResume picks that value up.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dorlatec.nipponpaintlk.icolorvisualizer.PatternPaintColor;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PickBrushColor;
import com.dorlatec.nipponpaintlk.icolorvisualizer.PickPaintColor;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

/**
 * The work screen: shows the current picture E2 and opens the paint, brush, pattern colour and
 * pattern card tools.
 */
public class Working extends Activity {

    String KEY;
    ImageView picture;
    /**
     * Set while the pattern colour tool is open; its palette's colour becomes the pattern tint.
     */
    boolean patternColorOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.working);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Working");
        t.send(new HitBuilders.AppViewBuilder().build());

        KEY = getIntent().getStringExtra("move");
        picture = (ImageView) findViewById(R.id.workpic);
        // The same relative path that PaintData.saveCurrent writes. If there is no file, the
        // ImageView keeps what the layout gave it.
        File im = new File("sdcard/nippon/image/E2");
        if (im.exists()) {
            // Read only once, in onCreate, so a picture saved while this screen waits in the back
            // stack is not shown until the screen is created again.
            picture.setImageBitmap(BitmapFactory.decodeFile(im.getAbsolutePath()));
        }

        openTool(R.id.paintbutton, PickPaintColor.class);
        openTool(R.id.brushbutton, PickBrushColor.class);
        openTool(R.id.patterncolorbutton, PatternPaintColor.class);
        openTool(R.id.patterncardbutton, PatternCard.class);
    }

    private void openTool(final int buttonId, final Class<?> tool) {
        ((Button) findViewById(buttonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tool == PatternPaintColor.class) {
                    // Cleared first so that a colour left from an earlier visit is not taken as a
                    // new choice.
                    PatternColorPaintBitmap.setColor = null;
                    patternColorOpen = true;
                }
                Intent i = new Intent();
                i.putExtra("move", KEY);
                i.putExtra("color", "ALL");
                i.setClass(Working.this, tool);
                startActivity(i);
                overridePendingTransition(R.anim.animation, R.anim.animation2);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies only after the pattern colour tool. A null setColor, as when the user leaves
        // without choosing, keeps the current pattern tint.
        if (patternColorOpen && PatternColorPaintBitmap.setColor != null) {
            SaveData.PatternColorPickedColor = PatternColorPaintBitmap.setColor;
        }
        // Reset on every resume, so coming back later from any other tool cannot copy the colour a
        // second time.
        patternColorOpen = false;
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

/*
 * Lets the user choose one colour from a grid and returns it to the caller as an activity result.
 * The selection lives in static fields on ImageAdapter: onCreate resets them, the grid's click
 * listener updates them and the add button reads them. The "move" extra goes back unchanged in the
 * result.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Brush palette: every colour in a three-column grid. A tapped swatch gets a white frame, and the
 * add button returns it as "#RRGGBB" in "color".
 */
public class ColorsWheel extends Activity {

    String KEY;
    Button addColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colors_wheel);

        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("ColorsWheel");
        t.send(new HitBuilders.AppViewBuilder().build());

        KEY = getIntent().getStringExtra("move");
        // Reset before the grid is built. Without it, a position left from an earlier visit would
        // let the add button return a colour the user never tapped here.
        ImageAdapter.selectedPosition = -1;
        ImageAdapter.selectedLayout = null;

        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new ImageAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Called before the new position and layout are stored, while selectedLayout still
                // points at the swatch tapped before.
                ImageAdapter.resetLastSelected();
                ImageAdapter.selectedPosition = position;
                ImageAdapter.selectedLayout = (RelativeLayout) v;
                v.setBackgroundColor(Color.WHITE);
            }
        });

        addColor = (Button) findViewById(R.id.addcolor);
        addColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing has been tapped yet, the button does nothing and the screen stays
                // open.
                if (ImageAdapter.selectedPosition == -1) {
                    return;
                }
                Intent i = new Intent();
                i.putExtra("move", KEY);
                // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case hex
                // digits. For example, 0xFF00A0FF becomes "#00A0FF".
                i.putExtra("color", String.format("#%06X",
                        0xFFFFFF & ImageAdapter.mThumbIds[ImageAdapter.selectedPosition]));
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    /**
     * Adds no members; it only passes the six arrays on to the parent constructor.
     */
    public static class ArraysCollection extends PatternColorPaintBitmap.ArraysCollection {
        public ArraysCollection(String[] ids, String[] names, String[] colors, String[] codes,
                                String[] favs, String[] picks) {
            super(ids, names, colors, codes, favs, picks);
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

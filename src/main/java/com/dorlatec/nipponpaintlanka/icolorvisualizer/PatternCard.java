/*
 * Shows four frost pattern images in a list and lets the user pick one and save it as the working
 * image. Tapping a row highlights it in orange, stores its position and row view in the static
 * fields of ImageAdapterPattern, and shows its name. Tapping the add image decodes the chosen
 * drawable on a background task, writes it to a fixed directory, sets a flag in SaveData and
 * closes the screen. The screen view and the activity's start and stop are reported to Google
 * Analytics.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorlatec.nipponpaintlk.icolorvisualizer.ProgressWheel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PatternCard extends Activity {
    RelativeLayout homeButton;
    private String[] arraySpinner;
    ColorsWheel.ArraysCollection Obj;
    ColorSQLiteHelper sqLiteHelper;
    String[] itemsCode;
    String[] itemsName;

    TextView nameTextView;
    TextView colorTextView;
    private TextView tvName;
    private ImageView ivadd;
    private ProgressWheel wheel;
    private ProgressWheel wheelUseBtn;

    /**
     * imageId and imageName are parallel arrays: the same index gives a pattern's drawable and its
     * display name, so both must keep the same order and length.
     */
    static Integer[] imageId = {
            R.drawable.gold_frost,
            R.drawable.pearl_frost_1,
            R.drawable.pearl_frost_2,
            R.drawable.snow_frost

    };

    static String[] imageName = {
            "Gold Frost",
            "Pearl Frost 1",
            "Pearl Frost 2",
            "Snow Frost"
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_card);
// Obtain the shared Tracker instance.
        Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("PatternCard");
        t.send(new HitBuilders.AppViewBuilder().build());

        tvName = (TextView) findViewById(R.id.tvPatternCode);

        wheel = (ProgressWheel) findViewById(R.id.progress_wheel_gallery);
        ivadd = (ImageView) findViewById(R.id.ivAdd);
        ivadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel spins while the bitmap is decoded and written off the main thread.
                wheel.spin();
                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Uses the position last stored by the item click listener, or 0 if no row
                        // was tapped since onCreate.
                        Bitmap bm = BitmapFactory.decodeResource(getResources(), imageId[ImageAdapterPattern.selectedPosition]);
                        bitmapSave(bm, "sdcard/nippon/image/selectImg");

                        return null;
                    }


                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // Set on the main thread only after bitmapSave has returned, just before
                        // the screen closes.
                        SaveData.PatternPatternPickerProcessCompleted = true;
                        finish();
                        Runtime.getRuntime().gc();
                        System.gc();

                    }
                };
                task.execute();


            }
        });
        // Resets the shared static selection so a new screen starts on the first pattern, matching
        // the name shown next.
        ImageAdapterPattern.selectedPosition=0;
        tvName.setText(imageName[0]);
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ImageAdapterPattern(this, imageId , imageName));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                RelativeLayout relativeLayoutSelected = (RelativeLayout) v;


                // Clears the previous row's highlight before the new row is stored, so only one
                // row stays orange.
                ImageAdapterPattern.resetLastSelected();
                ImageAdapterPattern.selectedPosition = position;
                ImageAdapterPattern.selectedLayout=relativeLayoutSelected;
                    relativeLayoutSelected.setBackgroundColor(Color.parseColor("#FF6600"));


                tvName.setText(imageName[position]);

            }
        });
        // Pairs the stored row view with the position 0 set above.
        ImageAdapterPattern.selectedLayout =(RelativeLayout)listView.getChildAt(0);
    }
    /**
     * Creates the directory if it is missing, or otherwise deletes each entry in it, then writes
     * bmap there as a PNG file named "original". As a result, only the latest image is kept. Any
     * exception is printed and swallowed, so the caller still sets the flag and finishes even if
     * nothing was written.
     */
    public void bitmapSave(Bitmap bmap, String path) {
        OutputStream fOut = null;
        File file ;
        try {

            File img = new File(path);
            if (!img.exists()) {
                img.mkdirs();
            }else {
                for (File f : img.listFiles()) {

                    f.delete();

                }
            }
            file = new File(path, "original");
            file.createNewFile();
            fOut = new FileOutputStream(file);
            bmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }




    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop reports are paired in onStart and onStop so Analytics sees each visible
        // period of the screen.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}

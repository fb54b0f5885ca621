/*
 * Runs a step-by-step tutorial screen. Back and Next move INDEX through mainPic and show that
 * step's still image, except step 4, which a background thread animates by posting animPic frames
 * to the UI thread every 700 ms. Each button swaps to a pressed background on touch down and acts
 * on touch up, and turns transparent at the first or last step. Both handlers share INDEX, the
 * frame counter i and the frames thread with that animation thread. Home opens the main menu, and
 * onStart/onStop report the screen to analytics.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Howtouse extends Activity {

    ImageView basicPic;
    /**
     * INDEX is the current step, from 0 to mainPic.length-1. i is the next animPic frame. Only one
     * animation thread, frames, runs at a time, and i is reset to 0 whenever a step other than 4 is
     * shown.
     */
    int INDEX = 0,i=0;
    Thread frames;
    /**
     * Eight step images, so INDEX runs 0..7; entry 4 is the same drawable as animPic[0], so the
     * first animation frame matches the still image for that step.
     */
    int mainPic[]={R.drawable.huone,R.drawable.hutwo,R.drawable.huthree,R.drawable.hufour,
            R.drawable.hudone,R.drawable.husix,R.drawable.huseven,R.drawable.hueight};
    /**
     * Seven frames shown 700 ms apart; hudfive appears twice, so it stays up for two ticks (1400
     * ms) and a full run lasts about 4.9 s.
     */
    int animPic[]={R.drawable.hudone,R.drawable.hudtwo,R.drawable.hudthree,R.drawable.hudfour,R.drawable.hudfive,R.drawable.hudfive,R.drawable.hudsox};
    RelativeLayout Back,Next,Home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse);

        // Sends one screen-view hit on creation; the cast requires the application class to be
        // GoogleAnalyticsApp.
        Tracker t = ((GoogleAnalyticsApp) this.getApplication())
                .getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Howtouse");
        t.send(new HitBuilders.AppViewBuilder().build());

        Back=(RelativeLayout)findViewById(R.id.backA);
        Next=(RelativeLayout)findViewById(R.id.nextA);
        Home=(RelativeLayout)findViewById(R.id.homeA);
        basicPic=(ImageView)findViewById(R.id.imagechange);
        basicPic.setImageResource(mainPic[0]);
        // Step 0 has no earlier step, so Back starts with its transparent background while Next
        // and Home show their normal images.
        Back.setBackgroundResource(R.drawable.back_trans);
        Next.setBackgroundResource(R.drawable.hunext);
        Home.setBackgroundResource(R.drawable.huhome);

        //////////////////////////////////////////////////////////////////////////for home
        Home.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean dispatched = false;
                // Returning true on ACTION_DOWN is what lets this listener receive the matching
                // ACTION_UP, where the navigation happens; other actions such as moves return
                // false.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    dispatched = true;
                    Home.setBackgroundResource(R.drawable.huhomes);
                    System.out.println("done donw");
                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    System.out.println("done up");
                    Home.setBackgroundResource(R.drawable.huhome);
                    Intent intentMain1 = new Intent(Howtouse.this, MainMenu.class);
                    // MainMenu is started without finish(), so this activity stays on the back
                    // stack beneath it.
                    startActivity(intentMain1);
                    overridePendingTransition(R.anim.animation, R.anim.animation2);

                    dispatched = true;
                }
                return dispatched;
            }
        });
        /////////////////////////////////////////////////////////////////////////for back
        Back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean dispatched = false;
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    dispatched = true;
                    Back.setBackgroundResource(R.drawable.huback);


                    // The pressed look only appears when there is a step to go back to; at step 0
                    // Back stays transparent.
                    if(INDEX>0){
                        Back.setBackgroundResource(R.drawable.hubacks);
                    }
                    else{
                        Back.setBackgroundResource(R.drawable.back_trans);
                    }
                    System.out.println("done donw");
                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    System.out.println("done up");
                    // The guard keeps INDEX at 0 or above, so Back at step 0 changes nothing but
                    // still redraws mainPic[0] below; after any step back a later step exists, so
                    // Next returns to its normal image.
                    if(INDEX>=1){
                        Back.setBackgroundResource(R.drawable.huback);
                        INDEX--;
                        Next.setBackgroundResource(R.drawable.hunext);
                        if(INDEX==0){
                            Back.setBackgroundResource(R.drawable.back_trans);
                        }
                    }

                    // Once INDEX is settled, step 4 plays the animation and every other step shows
                    // its still picture.
                    if(INDEX==4){
                        // step 5 cycles through its animation frames
                        Thread t2 = new Thread(new Runnable(){
                            public void run(){
                                // The loop reads and advances the shared field i, so a reset of i
                                // to 0 by the UI handlers changes where a still-running thread
                                // continues.
                                while(i<animPic.length)
                                {
                                    // The frame index is copied into a final local because the
                                    // posted Runnable runs later on the UI thread, by which time i
                                    // may have moved on.
                                    final int frame=i;
                                    try {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                // INDEX is checked again on the UI thread so a frame
                                                // posted after the user left step 4 does not
                                                // overwrite that step's picture.
                                                if(INDEX==4) {
                                                    basicPic.setImageResource(animPic[frame]);
                                                }
                                            }
                                        });
                                    } catch (Exception e) { }
                                    try {
                                        Thread.sleep(700);
                                    } catch (Exception e) {  }
                                    i++;
                                }
                            }
                        });if(frames==null||!frames.isAlive()){frames=t2;t2.start();}
                    }else {
                        // Resetting i means the next visit to step 4 starts from the first frame.
                        i=0;
                        basicPic.setImageResource(mainPic[INDEX]);
                    }

                    dispatched = true;
                }
                return dispatched;
            }
        });
/////////////////////////////////////////////////////////////////////////////next
        Next.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean dispatched = false;
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    dispatched = true;
                    // Pressed image only while a later step exists; at the last step (7) Next
                    // stays transparent.
                    if(INDEX<mainPic.length-1){
                        Next.setBackgroundResource(R.drawable.hunexst);
                    }
                    else{
                        Next.setBackgroundResource(R.drawable.next_trans);
                    }
                    System.out.println("done donw");
                }
                else if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    System.out.println("done up");
                    // INDEX is capped at mainPic.length-1, so Next at the last step leaves it at 7
                    // and just redraws that image.
                    if(INDEX<mainPic.length-1){
                        INDEX++;

                        Back.setBackgroundResource(R.drawable.huback);

                        if(INDEX<mainPic.length-1){
                            Next.setBackgroundResource(R.drawable.hunext);
                        }
                        else{
                            Next.setBackgroundResource(R.drawable.next_trans);
                        }

                    }

                    // Same branch as in the Back handler: reaching step 4, for example from step
                    // 3, starts the frame thread, and any other step shows mainPic[INDEX].
                    if(INDEX==4){


                        Thread t1 = new Thread(new Runnable(){
                            public void run(){
                                while(i<animPic.length)
                                {
                                    final int frame=i;
                                    try {
                                        runOnUiThread(new Runnable(){
                                            @Override
                                            public void run() {
                                                if(INDEX==4) {
                                                    basicPic.setImageResource(animPic[frame]);
                                                }
                                            }
                                        });
                                    } catch (Exception e) { }
                                    try {
                                        Thread.sleep(700);
                                    } catch (Exception e) {  }
                                    i++;
                                }
                            }
                        });if(frames==null||!frames.isAlive()){frames=t1;t1.start();}
                    }else {
                        i=0;
                        basicPic.setImageResource(mainPic[INDEX]);
                    }

                    dispatched = true;
                }
                return dispatched;
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // reportActivityStart here and reportActivityStop in onStop are paired so analytics sees
        // this activity start and stop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}

/*
 * Shows a two-choice screen for pattern painting: touching the palette view opens
 * PatternColorPaintBitmap, and touching the picker view opens PickerActivity, which offers the
 * gallery and camera screens. The extras of the launching intent are kept in a field, tagged with
 * keys and handed to whichever screen is opened. After each launch this screen finishes itself.
 * Because "parantClass" is set to this class's simple name, PickerActivity's back handler can
 * recreate this screen by reflection.
 */
package com.dorlatec.nipponpaintlk.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlatec.nipponpaintlanka.icolorvisualizer.PatternColorPaintBitmap;
import com.dorlatec.nipponpaintlanka.icolorvisualizer.R;

public class PatternPaintColor extends Activity  {
	/**
	 * Bundle from the launching intent, which both touch handlers write keys into; the intent must
	 * carry extras, or the first release throws a NullPointerException.
	 */
	protected Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Always call the superclass method first
		// Must run before setContentView, since a window feature cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove titlebar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep on screen
        
        //getting intent data values
        extras =getIntent().getExtras(); 
        
        //determine height and width of the screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        //set the page layout
        setContentView(R.layout.picker_type);
		//custom button resizing
		LinearLayout llbtn= (LinearLayout)findViewById(R.id.llbtn3);
		
		// Integer division rounds down before doubling: at 1081 px wide, quarterWidth is 270, so
		// the panel is 540 px wide and 1081 px tall.
		int quarterWidth=dm.widthPixels/4;
		// The cast holds only while llbtn3's parent in picker_type is a RelativeLayout; any other
		// parent throws ClassCastException here.
		RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) llbtn.getLayoutParams();
    	lp.width=quarterWidth*2;
    	lp.height=dm.widthPixels;
		llbtn.setLayoutParams(lp);
		
		RelativeLayout palette = (RelativeLayout) findViewById(R.id.tables);
		RelativeLayout picker = (RelativeLayout) findViewById(R.id.picker);
		picker.setBackgroundResource(R.drawable.color_picker);
		palette.setBackgroundResource(R.drawable.color_palette);

		
		palette.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // consume down and up, ignore any other action
		        boolean handled = true;
		        
		        // ACTION_DOWN returns true so the view keeps receiving the gesture, and only the
		        // ACTION_UP that follows launches. MOVE, CANCEL and any other action return false.
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		Intent i = new Intent();
						extras.putString("parantClass","PatternPaintColor");
						i.putExtras(extras);
		        		i.setClass(PatternPaintColor.this, PatternColorPaintBitmap.class);
						startActivity(i);
						overridePendingTransition (R.anim.animation, R.anim.animation2);
						finish();
		            } else {
		            	handled = false;
		            }
		        }
		        return handled;
		    }
		});
		
		picker.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // consume down and up, ignore any other action
		        boolean handled = true;
		        
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		
		        		// This tag is not read by PickerActivity, which passes the whole bundle on
		        		// to the gallery or camera screen.
		        		extras.putString("classToforward","PaintBitmap");
						extras.putString("parantClass","PatternPaintColor");
						Intent i = new Intent();
		            	i.putExtras(extras);
						i.setClass(PatternPaintColor.this, PickerActivity.class);
						startActivity(i);
						overridePendingTransition (R.anim.animation, R.anim.animation2);
						finish();
		            } else {
		            	handled = false;
		            }
		        }
		        return handled;
		    }
		});
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishActivity(0);
		overridePendingTransition (R.anim.animation, R.anim.animation2);
	}
}

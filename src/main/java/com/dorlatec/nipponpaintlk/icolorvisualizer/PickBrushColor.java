/*
 * Lets the brush-tool user pick a colour in one of two ways. The palette view opens ColorsWheel
 * with the incoming extras, and the picker view opens PickerActivity with the bundle tagged
 * "BrushTool" and with this class's name. Both handlers act when the touch is released and finish
 * this screen after launching. A return from PickerActivity therefore depends on "parantClass"
 * naming a class in this package. A back press opens Working with the same extras.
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

import com.dorlatec.nipponpaintlanka.icolorvisualizer.ColorsWheel;
import com.dorlatec.nipponpaintlanka.icolorvisualizer.R;
import com.dorlatec.nipponpaintlanka.icolorvisualizer.Working;

public class PickBrushColor extends Activity  {
	/**
	 * Shared by both handlers and onBackPressed; all three pass it to another screen, so a launch
	 * without extras cannot complete any of them.
	 */
	protected Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Always call the superclass method first
		requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove titlebar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep on screen
        
        //getting intent values
        extras =getIntent().getExtras(); 
        
        //determine height and width of the screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        //set the page layout
        setContentView(R.layout.picker_type);
		//custom button resizing
		LinearLayout llbtn= (LinearLayout)findViewById(R.id.llbtn3);
		
		// With a 720 px screen, quarterWidth is 180, giving a 360 px wide, 720 px tall button
		// panel.
		int quarterWidth=dm.widthPixels/4;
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
		        
		        // Returning true on DOWN is what keeps the later UP arriving at this listener; a
		        // drag ends in MOVE events, which return false.
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		Intent i = new Intent();
						// Unlike the picker path, no "parantClass" is added here, so ColorsWheel
						// receives the bundle with no keys added by this screen.
						i.putExtras(extras);
		        		i.setClass(PickBrushColor.this, ColorsWheel.class);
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
		        		
		        		extras.putString("classToforward","BrushTool");
						extras.putString("parantClass","PickBrushColor");
						Intent i = new Intent();
		            	i.putExtras(extras);
						i.setClass(PickBrushColor.this, PickerActivity.class);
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
		// super.onBackPressed already finishes this activity; the explicit start of Working then
		// brings that screen up with the same extras instead of relying on the back stack.
		super.onBackPressed();
		Intent i = new Intent();
		i.putExtras(extras);
		i.setClass(PickBrushColor.this, Working.class);
		startActivity(i);
		finish();
		overridePendingTransition (R.anim.animation, R.anim.animation2);
	}
}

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
import com.dorlatec.nipponpaintlanka.icolorvisualizer.Working;

/**
 * Paint variant of the chooser: the palette view opens PatternColorPaintBitmap, the picker view
 * opens PickerActivity, tagged "PaintBitmap".
 */
public class PickPaintColor extends Activity  {
	/**
	 * Extras of the launching intent, modified in place by the handlers before being copied into
	 * each new intent; a launch without extras makes the first release fail on this null bundle.
	 */
	protected Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Always call the superclass method first
		// Window features have to be requested before setContentView below, otherwise the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove titlebar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep on screen
        
        //getting intent values;
        extras =getIntent().getExtras(); 
        
        //determine height and width of the screen
		DisplayMetrics dm = new DisplayMetrics();
		// Only widthPixels is used: half of it, rounded down to an even quarter, becomes the panel
		// width, and all of it becomes the panel height.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        setContentView(R.layout.picker_type);
		//custom button resizing
		LinearLayout llbtn= (LinearLayout)findViewById(R.id.llbtn3);
		
		int quarterWidth=dm.widthPixels/4;
		// Assumes llbtn3 sits directly inside a RelativeLayout in picker_type; its params are
		// edited and set back so the new size takes effect.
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
		        
		        // The down event is claimed so the release is delivered here, and the release
		        // alone triggers navigation; other actions report false.
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		Intent i = new Intent();
						// The value must be this class's simple name, because PickerActivity
						// builds "com.dorlatec.nipponpaintlk.icolorvisualizer." plus this string
						// with Class.forName to come back here.
						extras.putString("parantClass","PickPaintColor");
						i.putExtras(extras);
		        		i.setClass(PickPaintColor.this, PatternColorPaintBitmap.class);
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
		        		
		        		// Carried unchanged through PickerActivity into the gallery or camera
		        		// screen along with the rest of the bundle.
		        		extras.putString("classToforward","PaintBitmap");
						extras.putString("parantClass","PickPaintColor");
						Intent i = new Intent();
		            	i.putExtras(extras);
						i.setClass(PickPaintColor.this, PickerActivity.class);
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
		// The parent finishes this screen, and Working is then started explicitly with the current
		// extras, including any tags already written by a handler.
		super.onBackPressed();
		Intent i = new Intent();
		i.putExtras(extras);
		i.setClass(PickPaintColor.this, Working.class);
		startActivity(i);
		finish();
		overridePendingTransition (R.anim.animation, R.anim.animation2);
	}
}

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

import com.dorlatec.nipponpaintlanka.icolorvisualizer.R;

/**
 * Chooses between gallery and camera; either choice forwards the extras unchanged, including
 * "classToforward" and "parantClass".
 */
public class PickerActivity extends Activity  {
	private Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // Always call the superclass method first
		requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove titlebar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep on screen
        
        //getting intent data values
        extras =getIntent().getExtras(); 
        
        //determine height and width of the screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        //set the page layout
        setContentView(R.layout.picker_choose);
		//custom button resizing
		LinearLayout llbtn= (LinearLayout)findViewById(R.id.llbtn2);
		
		// At 1080 px the column is 540 wide and 1080 tall, the same sizing as the chooser screens.
		int quarterWidth=dm.widthPixels/4;
		RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) llbtn.getLayoutParams();
    	lp.width=quarterWidth*2;
    	lp.height=dm.widthPixels;
		llbtn.setLayoutParams(lp);
		
		// The ids are crossed: the gallery button, which opens GalleryImagePicker, is R.id.camera,
		// and the camera button, which opens CameraPickerActivity, is R.id.gallery.
		RelativeLayout gallery = (RelativeLayout) findViewById(R.id.camera);
		RelativeLayout camera = (RelativeLayout) findViewById(R.id.gallery);
		camera.setBackgroundResource(R.drawable.camera_btn);
		gallery.setBackgroundResource(R.drawable.gallery_btn_new);

		
		gallery.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // consume down and up, ignore any other action
		        boolean handled = true;
		        
		        // Returning true for the down event is what lets ACTION_UP arrive here.
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		Intent i = new Intent();
						i.putExtras(extras);
		        		i.setClass(PickerActivity.this, GalleryImagePicker.class);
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
		
		camera.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // consume down and up, ignore any other action
		        boolean handled = true;
		        
		        if (event.getAction() != MotionEvent.ACTION_DOWN) {
		        	if (event.getAction() == MotionEvent.ACTION_UP) {
		        		Intent i = new Intent();
						i.putExtras(extras);
		        		i.setClass(PickerActivity.this, CameraPickerActivity.class);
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
		// The default handler finishes this screen first; the code below then tries to start the
		// screen named in the extras.
		super.onBackPressed();
		// A bare class name such as "PickPaintColor"; a package prefix is added below. If the key
		// is absent the name becomes "null" and no class resolves.
		String className = extras.getString("parantClass");
		try {
			Intent i = new Intent();
			i.putExtras(extras);
			// The choosers' package is tried first; the second prefix is used only when this lookup
			// throws ClassNotFoundException.
			i.setClass(PickerActivity.this,  Class.forName("com.dorlatec.nipponpaintlk.icolorvisualizer."+className));
			startActivity(i);
			finish();
			// These calls only request a collection; the runtime may ignore them.
			Runtime.getRuntime().gc();
			System.gc();
		} catch (ClassNotFoundException e) {
			try {
				Intent i = new Intent();
				i.putExtras(extras);
				// If this prefix fails too, nothing is started and back simply closes this screen.
				i.setClass(PickerActivity.this,  Class.forName("com.dorlatec.dulanjala.icolorvisualizer."+className));
				startActivity(i);
				finish();
				Runtime.getRuntime().gc();
				System.gc();
			} catch (ClassNotFoundException e1) {
			}
		}
	}
}

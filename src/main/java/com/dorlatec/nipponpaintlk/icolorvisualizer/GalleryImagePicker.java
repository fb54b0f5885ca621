/*
 * Has no layout of its own: onCreate launches the picker at once, and onActivityResult handles the
 * rest and always finishes. Subclasses override only pickIntent and readImage, which together
 * decide where the image comes from.
 */
package com.dorlatec.nipponpaintlk.icolorvisualizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dorlatec.nipponpaintlanka.icolorvisualizer.PaintData;
import com.dorlatec.nipponpaintlanka.icolorvisualizer.Working;

import java.io.InputStream;

/**
 * Asks the gallery for an image, makes it the current picture E2 and opens Working with the
 * extras. A cancelled pick only closes this screen.
 */
public class GalleryImagePicker extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onActivityResult does not check request code 1; this screen makes only this one request.
		startActivityForResult(pickIntent(), 1);
	}

	protected Intent pickIntent() {
		Intent i = new Intent(Intent.ACTION_PICK);
		i.setType("image/*");
		return i;
	}

	protected Bitmap readImage(Intent data) throws Exception {
		InputStream in = getContentResolver().openInputStream(data.getData());
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			try {
				PaintData.saveCurrent(readImage(data));
				Intent i = new Intent();
				// Copies every extra this screen was started with, so Working receives the
				// caller's "move".
				i.putExtras(getIntent());
				i.setClass(this, Working.class);
				startActivity(i);
			} catch (Exception e) {
				// A failed read is only printed: Working does not open, and the screen still
				// finishes.
				e.printStackTrace();
			}
		}
		finish();
	}
}

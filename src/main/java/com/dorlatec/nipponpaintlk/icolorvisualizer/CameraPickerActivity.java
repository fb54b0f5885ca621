/*
 * Reuses the gallery flow and changes only the request and how the bitmap is read.
 * ACTION_IMAGE_CAPTURE with no output URI returns only a small thumbnail in "data".
 */
package com.dorlatec.nipponpaintlk.icolorvisualizer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * The camera's version of GalleryImagePicker: the photo comes back as a bitmap in "data".
 */
public class CameraPickerActivity extends GalleryImagePicker {

	@Override
	protected Intent pickIntent() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}

	@Override
	protected Bitmap readImage(Intent data) {
		return (Bitmap) data.getExtras().get("data");
	}
}

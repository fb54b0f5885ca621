/*
 * Keeps the picture being worked on in two forms: a static in-memory Bitmap set by the
 * constructor, and a PNG file that saveCurrent overwrites each time.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Holds the picture being painted. saveCurrent writes a picture as the current one,
 * sdcard/nippon/image/E2, which the palette and Working show.
 */
public class PaintData {
    public static Bitmap mainBitmap;

    public PaintData(Bitmap bitmap) {
        mainBitmap = bitmap;
    }

    public static void saveCurrent(Bitmap bitmap) {
        try {
            File dir = new File("sdcard/nippon/image");
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, "E2"));
            // PNG is lossless, so the quality value of 100 has no effect. Failures, including a
            // null bitmap, are printed and swallowed, and callers get no signal.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

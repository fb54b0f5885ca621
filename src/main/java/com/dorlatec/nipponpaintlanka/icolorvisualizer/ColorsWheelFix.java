/*
 * Extends the pattern colour screen and changes only where its picture comes from.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * The palette over an interior scene: the scene of extra "pic" (0, 1 or 2) becomes the current
 * picture E2 before the palette opens on it.
 */
public class ColorsWheelFix extends PatternColorPaintBitmap {

    static int[] scenes = {R.drawable.scene_one, R.drawable.scene_two, R.drawable.scene_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the picture is in place when the parent screen is set up.
        // A missing "pic" defaults to the first scene; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        PaintData.saveCurrent(BitmapFactory.decodeResource(getResources(),
                scenes[getIntent().getIntExtra("pic", 0)]));
        super.onCreate(savedInstanceState);
    }
}

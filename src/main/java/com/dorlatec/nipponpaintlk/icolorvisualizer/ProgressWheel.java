/*
 * An indeterminate progress bar that starts invisible and becomes visible on spin(); nothing here
 * hides it again.
 */
package com.dorlatec.nipponpaintlk.icolorvisualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning wheel, hidden until spin() is called.
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setVisibility(INVISIBLE);
    }

    public void spin() {
        setVisibility(VISIBLE);
    }
}

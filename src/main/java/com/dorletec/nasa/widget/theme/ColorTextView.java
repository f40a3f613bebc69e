/*
 * A TextView subclass that only forwards the three standard constructors, so it renders and
 * behaves exactly like a plain TextView wherever a layout uses it.
 */
package com.dorletec.nasa.widget.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title text of each screen's title row.
 */
public class ColorTextView extends TextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A ViewPager subclass that only forwards the two standard constructors, so it pages exactly as
 * ViewPager does.
 */
package com.dorletec.nasa.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SwipeViewPager extends ViewPager {

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

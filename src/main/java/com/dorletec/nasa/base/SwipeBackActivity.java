/*
 * Detects an edge swipe-back gesture in dispatchTouchEvent: a touch that goes down within 24 dp of
 * the left edge and lifts more than 100 dp to the right, with horizontal travel over twice the
 * vertical, finishes the activity and consumes the up event.
 */
package com.dorletec.nasa.base;

import android.view.MotionEvent;

/**
 * A screen that a swipe to the right, started at the left edge, finishes.
 */
public abstract class SwipeBackActivity<T extends BasePresenter> extends BaseMvpActivity<T> {

    private float mDownX;
    private float mDownY;
    private boolean mFromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Thresholds are dp times density; at density 2, for example, the edge band is 48 px and
        // the swipe must exceed 200 px.
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mFromEdge = mDownX < 24 * density;
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                if (mFromEdge && dx > 100 * density && dx > 2 * Math.abs(ev.getY() - mDownY)) {
                    mFromEdge = false;
                    finish();
                    return true;
                }
                mFromEdge = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

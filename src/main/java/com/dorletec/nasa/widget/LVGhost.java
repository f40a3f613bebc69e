/*
 * Draws a white, gray-outlined ghost with two black eyes that bobs up and down. Visibility changes
 * start or cancel one repeating ValueAnimator. Each frame stores the animated fraction in
 * mFraction and invalidates, and onDraw rebuilds the whole shape from that fraction. The animator
 * is created once and reused, and detaching from the window cancels it.
 */
package com.dorletec.nasa.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading view: a small ghost that floats up and down, animated only while it is shown.
 */
public class LVGhost extends View {

    /**
     * The paint, path and rect are reused on every frame, so onDraw allocates nothing.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private RectF mHead = new RectF();
    private ValueAnimator mAnimator;
    private float mFraction;

    public LVGhost(Context context) {
        super(context);
    }

    public LVGhost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVGhost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is false if this view or any ancestor is not visible, so hiding a parent also
        // stops the animation.
        if (isShown()) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    private void startAnim() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            // One full bob per 1000 ms, repeated without end, at an even speed.
            mAnimator.setDuration(1000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // This guard keeps repeated visibility events from restarting the cycle midway.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    private void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The view has no size before layout, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        double angle = 2 * Math.PI * mFraction;
        // Each size is a fraction of the smaller side. With size 200: r is 50, the body is 150
        // tall, the head circle has radius 50, and the float offset swings ±20.
        float r = size / 4;
        float cx = getWidth() / 2f;
        // The body floats up and down by a tenth of the view.
        float top = (getHeight() - 3 * r) / 2f + (float) Math.sin(angle) * size / 10;
        float bottom = top + 3 * r;
        mPath.reset();
        mPath.moveTo(cx - r, top + r);
        mHead.set(cx - r, top, cx + r, top + 2 * r);
        // Start 180 with sweep 180 traces the head's upper half, from the left side over the top
        // to the right.
        mPath.arcTo(mHead, 180, 180, false);
        mPath.lineTo(cx + r, bottom);
        // Three waves along the hem, their depth swaying with the float.
        float wave = r / 4 * (float) (1 + Math.cos(angle)) / 2 + r / 8;
        for (int i = 0; i < 3; i++) {
            // Each wave is 2r/3 wide, starting at the right edge. Three of them end at cx - r, and
            // close() joins that point back to the start.
            float x = cx + r - 2 * r * i / 3;
            mPath.quadTo(x - r / 3, bottom - 2 * wave, x - 2 * r / 3, bottom);
        }
        mPath.close();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        // The outline is stroked over the fill at a width of size/40.
        mPaint.setStrokeWidth(size / 40);
        mPaint.setColor(Color.GRAY);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        // The eyes sit level with the head's centre, r/3 to either side, with radius r/6.
        canvas.drawCircle(cx - r / 3, top + r, r / 6, mPaint);
        canvas.drawCircle(cx + r / 3, top + r, r / 6, mPaint);
    }
}

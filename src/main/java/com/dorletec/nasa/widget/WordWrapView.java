/*
 * A flow layout. onMeasure and onLayout walk the children with the same wrap rule, so the rows
 * they measure are the rows they place. mSpacing is used both between children in a row and
 * between rows. Children that are GONE take no space.
 */
package com.dorletec.nasa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next one does not fit.
 */
public class WordWrapView extends ViewGroup {

    private int mSpacing;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels; at density 2 that is 16 px.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width never wraps, so every child lands in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row wraps only once it already holds a child, so a child wider than the row still
            // gets a row of its own. Example with width 300, no padding, spacing 16 and children
            // 120 wide: the second child ends at 256 and fits, but the third would end at 392, so
            // it starts a new row.
            if (left > getPaddingLeft() && left + w + getPaddingRight() > maxWidth) {
                left = getPaddingLeft();
                top += rowHeight + mSpacing;
                rowHeight = 0;
            }
            left += w;
            // The width is recorded before the spacing is added, so a trailing gap never counts
            // toward the measured width.
            usedWidth = Math.max(usedWidth, left);
            left += mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the result within an EXACTLY or AT_MOST limit.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(top + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (left > getPaddingLeft() && left + w + getPaddingRight() > maxWidth) {
                left = getPaddingLeft();
                top += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // Each child keeps its measured size and is top-aligned within its row.
            child.layout(left, top, left + w, top + h);
            left += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

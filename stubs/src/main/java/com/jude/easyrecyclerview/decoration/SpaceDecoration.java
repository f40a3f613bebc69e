/*
 * Stand-in for com.jude.easyrecyclerview.decoration.SpaceDecoration (library not served): blank
 * space around the items of a vertical list.
 */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private boolean mPaddingEdgeSide = true;
    private boolean mPaddingStart = true;
    private boolean mPaddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        mSpace = space;
    }

    /**
     * Space on the left and right of every item.
     */
    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        mPaddingEdgeSide = paddingEdgeSide;
    }

    /**
     * Space above the first item.
     */
    public void setPaddingStart(boolean paddingStart) {
        mPaddingStart = paddingStart;
    }

    /**
     * Space around the footer too.
     */
    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        mPaddingHeaderFooter = paddingHeaderFooter;
    }

    /**
     * The layout manager is never checked, so grids and horizontal lists get these vertical-list
     * offsets. The library splits the space per span for GridLayoutManager and
     * StaggeredGridLayoutManager layouts.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        int side = mPaddingEdgeSide ? mSpace : 0;
        if (position < count) {
            outRect.set(side, position == 0 && mPaddingStart ? mSpace : 0, side, mSpace);
        } else if (mPaddingHeaderFooter) {
            outRect.set(side, mPaddingStart ? mSpace : 0, side, 0);
        }
    }
}

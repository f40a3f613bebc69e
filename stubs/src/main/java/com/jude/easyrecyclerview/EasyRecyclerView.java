/*
 * Stand-in for com.jude.easyrecyclerview.EasyRecyclerView (library not served): a RecyclerView in a
 * SwipeRefreshLayout, with progress, empty and error views over it.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private ProgressBar mProgressView;
    private TextView mEmptyView;
    private View mErrorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs reach only FrameLayout, whereas the library also reads its own attributes, such
     * as the progress, empty and error layouts, the list padding and the scrollbar style.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The stub has no setEmptyView, unlike the library. The empty view is a TextView with no
        // text, so it shows nothing until a caller sets text on it through getEmptyView.
        mEmptyView = new TextView(context);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new DataObserver());
        showRecycler();
    }

    /**
     * Shows the progress view until the adapter reports data.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new DataObserver());
        if (getCount() == 0) {
            hideAll();
            mProgressView.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    /**
     * No method in this stub ever makes the error view visible. The library has public showError,
     * showEmpty and showProgress calls for that, and they are absent here.
     */
    public void setErrorView(@LayoutRes int res) {
        if (mErrorView != null) {
            removeView(mErrorView);
        }
        mErrorView = LayoutInflater.from(getContext()).inflate(res, this, false);
        mErrorView.setVisibility(GONE);
        addView(mErrorView);
    }

    public View getErrorView() {
        return mErrorView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getProgressView() {
        return mProgressView;
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    private int getCount() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            return ((RecyclerArrayAdapter) adapter).getCount();
        }
        return adapter.getItemCount();
    }

    private void hideAll() {
        mEmptyView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
        if (mErrorView != null) {
            mErrorView.setVisibility(GONE);
        }
        mPtrLayout.setRefreshing(false);
        mRecycler.setVisibility(INVISIBLE);
    }

    private void showRecycler() {
        hideAll();
        mRecycler.setVisibility(VISIBLE);
    }

    /**
     * After every change: the empty view when the adapter holds no items, else the list.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }

        private void update() {
            if (getCount() == 0) {
                hideAll();
                mEmptyView.setVisibility(VISIBLE);
            } else {
                showRecycler();
            }
        }
    }
}

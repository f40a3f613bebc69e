/*
 * Stand-in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (library not served): a list
 * adapter with item clicks and a load-more footer (more / error / no-more views).
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only the load-more footer is kept here. The library's header and footer support (addHeader,
 * addFooter) and its add, insert, remove and sort calls are absent from this stub.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    private static final int STATUS_MORE = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_NOMORE = 2;

    private Context mContext;
    private List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mMoreView;
    private View mNoMoreView;
    private View mErrorView;
    private int mStatus = STATUS_MORE;
    /**
     * Set once onLoadMore is called; new data (addAll/clear) or resumeMore clears it.
     */
    private boolean mLoadingMore;
    /**
     * The footer container bound last; it holds the view of the current status.
     */
    private FrameLayout mFooter;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return mContext;
    }

    /**
     * Appends the items and arms load-more again; an empty collection means the end (no-more).
     */
    public void addAll(Collection<? extends T> collection) {
        mLoadingMore = false;
        if (collection == null || collection.isEmpty()) {
            mStatus = STATUS_NOMORE;
            refreshFooter();
            return;
        }
        boolean hadFooter = hasFooter();
        int start = mObjects.size();
        mObjects.addAll(collection);
        mStatus = STATUS_MORE;
        refreshFooter();
        notifyItemRangeInserted(start, collection.size() + (hadFooter || !hasFooter() ? 0 : 1));
        if (hadFooter) {
            // Rebinds the footer when it is in view, so a still visible footer asks for more.
            notifyItemChanged(mObjects.size(), TYPE_FOOTER);
        }
    }

    public void clear() {
        mObjects.clear();
        mStatus = STATUS_MORE;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        setMore(inflate(res), listener);
    }

    public void setMore(View view, OnLoadMoreListener listener) {
        boolean hadFooter = hasFooter();
        mMoreView = view;
        mLoadMoreListener = listener;
        footerSet(hadFooter);
    }

    public void setNoMore(@LayoutRes int res) {
        setNoMore(inflate(res));
    }

    public void setNoMore(View view) {
        boolean hadFooter = hasFooter();
        mNoMoreView = view;
        footerSet(hadFooter);
    }

    public View setError(@LayoutRes int res) {
        View view = inflate(res);
        setError(view);
        return view;
    }

    public void setError(View view) {
        boolean hadFooter = hasFooter();
        mErrorView = view;
        footerSet(hadFooter);
    }

    /**
     * Shows the no-more footer; onLoadMore is not called until new data arrives.
     */
    public void stopMore() {
        mStatus = STATUS_NOMORE;
        refreshFooter();
    }

    /**
     * Shows the error footer until resumeMore.
     */
    public void pauseMore() {
        mStatus = STATUS_ERROR;
        refreshFooter();
    }

    public void resumeMore() {
        mStatus = STATUS_MORE;
        refreshFooter();
        if (mLoadMoreListener != null) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row gets view type 0, so OnCreateViewHolder always receives 0. The library
        // instead asks an overridable getViewType(position) for each data row.
        return position < mObjects.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.setData(mObjects.get(position));
            return;
        }
        mFooter = (FrameLayout) holder.itemView;
        refreshFooter();
        if (mStatus == STATUS_MORE && !mLoadingMore && mLoadMoreListener != null) {
            mLoadingMore = true;
            // Called after the layout pass, as the listener may change the list.
            mFooter.post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_MORE && mLoadingMore && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    private boolean hasFooter() {
        return !mObjects.isEmpty() && (mMoreView != null || mNoMoreView != null || mErrorView != null);
    }

    private void footerSet(boolean hadFooter) {
        refreshFooter();
        if (!hadFooter && hasFooter()) {
            notifyItemInserted(mObjects.size());
        }
    }

    private View inflate(@LayoutRes int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    private void refreshFooter() {
        if (mFooter == null) {
            return;
        }
        View view = mStatus == STATUS_MORE ? mMoreView : mStatus == STATUS_ERROR ? mErrorView : mNoMoreView;
        if (view != null && view.getParent() == mFooter) {
            return;
        }
        mFooter.removeAllViews();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mFooter.addView(view);
        }
    }
}

/*
 * Stand-in for me.yokeyword.indexablerv.IndexableLayout (library not served): a list that sorts
 * its items by the first letter of their index field (non-letters under "#", last) and shows a
 * title row per letter above its items. No side index bar.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    private static final String INDEX_SIGN = "#";
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private RecyclerView mRecycler;
    private IndexableAdapter mAdapter;
    private int mCompareMode;
    /**
     * The rows as shown: a title row (entity null) before the items of each letter.
     */
    private List<Row> mRows = new ArrayList<>();
    private RowAdapter mRowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexableAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        mRecycler.setAdapter(mRowAdapter);
        onDataChanged();
    }

    /**
     * 0 keeps the given order inside a letter; 1 sorts inside a letter by the whole index field.
     */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        onDataChanged();
    }

    /**
     * The library shows this overlay while a finger is on its side index bar; this stand-in has
     * no such bar, so there is nothing to show it on.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
    }

    /**
     * Rebuilds the rows from the adapter's data.
     */
    void onDataChanged() {
        mRows.clear();
        List<Row> items = new ArrayList<>();
        List datas = mAdapter == null ? null : mAdapter.mDatas;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) datas.get(i);
                String key = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                String letter = key.isEmpty() ? INDEX_SIGN : key.substring(0, 1).toUpperCase(Locale.US);
                items.add(new Row(letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : INDEX_SIGN,
                        key.toUpperCase(Locale.US), i, entity));
            }
        }
        Collections.sort(items, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                if (!a.title.equals(b.title)) {
                    // "#" goes after every letter.
                    return a.title.equals(INDEX_SIGN) ? 1 : b.title.equals(INDEX_SIGN) ? -1 : a.title.compareTo(b.title);
                }
                int byKey = mCompareMode == 1 ? a.key.compareTo(b.key) : 0;
                return byKey != 0 ? byKey : a.originalPosition - b.originalPosition;
            }
        });
        for (Row item : items) {
            if (mRows.isEmpty() || !mRows.get(mRows.size() - 1).title.equals(item.title)) {
                mRows.add(new Row(item.title, null, -1, null));
            }
            mRows.add(item);
        }
        mRowAdapter.notifyDataSetChanged();
    }

    private static class Row {
        String title;
        String key;
        int originalPosition;
        IndexableEntity entity;

        Row(String title, String key, int originalPosition, IndexableEntity entity) {
            this.title = title;
            this.key = key;
            this.originalPosition = originalPosition;
            this.entity = entity;
        }
    }

    @SuppressWarnings("unchecked")
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mAdapter.mContentClickListener != null && position != RecyclerView.NO_POSITION) {
                        Row row = mRows.get(position);
                        mAdapter.mContentClickListener.onItemClick(v, row.originalPosition, position, row.entity);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.entity == null) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else {
                mAdapter.onBindContentViewHolder(holder, row.entity);
            }
        }
    }
}

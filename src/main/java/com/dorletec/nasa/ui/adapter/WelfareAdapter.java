/*
 * Shows each GankItemBean as a single picture row. OnCreateViewHolder makes a WelfareViewHolder
 * for each row view, and setData loads the item's URL into its image every time the row is bound.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.GankItemBean;

public class WelfareAdapter extends RecyclerArrayAdapter<GankItemBean> {
    public WelfareAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WelfareViewHolder(parent);
    }

    class WelfareViewHolder extends BaseViewHolder<GankItemBean> {
        /**
         * Looked up after the super constructor has inflated item_welfare, so it finds this row's
         * image.
         */
        ImageView ivGirl = $(R.id.iv_girl);

        public WelfareViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_welfare);
        }

        @Override
        public void setData(GankItemBean data) {
            ImageLoader.load(getContext(), data.getUrl(), ivGirl);
        }
    }
}

/*
 * Turns VideoType entries into item_zuowen rows. ZuowenViewHolder looks up its three text views
 * once, and setData copies the title, msg and description into them on each bind.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoType;

/**
 * Title, tags (msg) and abstract (description) of a VideoType; also takes VideoMp4 items.
 */
public class ZuowenListAdapter extends RecyclerArrayAdapter<VideoType> {
    public ZuowenListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZuowenViewHolder(parent);
    }

    class ZuowenViewHolder extends BaseViewHolder<VideoType> {
        /**
         * These initializers run after the super constructor has inflated item_zuowen, so the
         * lookups find this row's views.
         */
        TextView tv_title = $(R.id.tv_title);
        TextView tv_tags = $(R.id.tv_tags);
        TextView tv_abstract = $(R.id.tv_abstract);

        public ZuowenViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_zuowen);
        }

        @Override
        public void setData(VideoType data) {
            tv_title.setText(data.title);
            tv_tags.setText(data.msg);
            // A null msg or description leaves its view blank, because TextView shows null text as
            // empty.
            tv_abstract.setText(data.description);
        }
    }
}

/*
 * Binds VideoMp4 entries to item_sentence3 rows through SentenceViewHolder. The adapter makes one
 * holder per row view, and setData fills in the texts and starts loading the picture each time a
 * row is bound, including when a row is reused.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.VideoMp4;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One listening item: picture, title, Chinese title (restext) and the day it went online.
 */
public class SentenceListAdapter3 extends RecyclerArrayAdapter<VideoMp4> {
    public SentenceListAdapter3(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SentenceViewHolder(parent);
    }

    class SentenceViewHolder extends BaseViewHolder<VideoMp4> {
        /**
         * These initializers run after the super constructor has inflated item_sentence3, so each
         * lookup finds a view in this row.
         */
        ImageView img_pic = $(R.id.img_pic);
        TextView tv_title = $(R.id.tv_title);
        TextView tv_restext = $(R.id.tv_restext);
        TextView tv_time = $(R.id.tv_time);

        public SentenceViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_sentence3);
        }

        @Override
        public void setData(VideoMp4 data) {
            tv_title.setText(data.title);
            tv_restext.setText(data.restext);
            // restime is read as milliseconds since the epoch and shown as year-month-day in the
            // device's default time zone.
            tv_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.restime)));
            ImageLoader.load(getContext(), data.pic, img_pic);
        }
    }
}

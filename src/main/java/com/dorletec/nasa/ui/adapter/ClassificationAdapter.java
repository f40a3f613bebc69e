/*
 * Recycler adapter that shows VideoInfo items as picture cards. Each holder inflates item_found,
 * writes the title and a time line, sizes the picture from the screen width and loads it through
 * ImageLoader.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.VideoInfo;

public class ClassificationAdapter extends RecyclerArrayAdapter<VideoInfo> {
    public ClassificationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassificationViewHolder(parent);
    }

    class ClassificationViewHolder extends BaseViewHolder<VideoInfo> {
        ImageView imgPicture = $(R.id.img_video);
        TextView tv_title = $(R.id.tv_title);
        TextView tv_score = $(R.id.tv_score);
        TextView tv_time = $(R.id.tv_time);

        public ClassificationViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_found);
            imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void setData(VideoInfo data) {
            try {
                tv_title.setText(data.getTitle());
                // The time line is the air time, with " 豆瓣 " and the score appended when a score
                // exists. For example, air time A with score 8.5 gives "A 豆瓣 8.5". With no air
                // time the line is empty even if a score is present, and tv_score is never
                // written.
                if (!TextUtils.isEmpty(data.getAirTime())) {
                    String time = data.getAirTime();
                    if (!TextUtils.isEmpty(data.getScore())) {
                        time = time + " 豆瓣 " + data.getScore();
                    }
                    tv_time.setText(time);
                } else {
                    tv_time.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewGroup.LayoutParams lp = imgPicture.getLayoutParams();
            // The integer division runs before the multiply. On a 1080 px wide screen, 1080 / 3 =
            // 360 and 360 × 1.2 = 432 px of height.
            lp.height = (int) ((getContext().getResources().getDisplayMetrics().widthPixels / 3) * 1.2);
            imgPicture.setLayoutParams(lp);

            ImageLoader.load(getContext(), data.getPic(), imgPicture);
        }
    }
}

/*
 * Plays one listening item passed in through start(). getIntentData reads the picture, media URL
 * and title from the intent extras. initView then sets the title, loads the thumbnail and gives
 * the player its source. Playback is released whenever the screen pauses, and the back key goes to
 * the player first.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.MyJzvdStd;
import com.dorletec.nasa.widget.theme.ColorTextView;

/**
 * Plays one listening item: its picture as the player's thumb, its media URL started at once.
 */
public class ListenDetailActivity extends SwipeBackActivity {
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.videoplayer)
    MyJzvdStd videoplayer;

    /**
     * getIntentData overwrites these defaults, and getStringExtra gives null for an extra that is
     * absent.
     */
    String pic = "";
    String mediaUrl = "";
    String title = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_listen_detail;
    }

    /**
     * Nothing is injected, because this screen uses no presenter.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected void getIntentData() {
        pic = getIntent().getStringExtra("pic");
        mediaUrl = getIntent().getStringExtra("mediaUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        titleName.setText(title);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty or null picture skips loading and leaves the thumb blank.
        if (!TextUtils.isEmpty(pic))
            ImageLoader.load(mContext, pic, videoplayer.thumbImageView);
        JZDataSource dataSource = new JZDataSource(mediaUrl, title);
        // setUp must come before the click below, so the player has a source when playback starts.
        videoplayer.setUp(dataSource, 0);
        // A tap on the thumb is what starts playback.
        videoplayer.onClick(videoplayer.thumbImageView);
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback from going on after the screen is left or
        // hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    /**
     * These extra keys must match the ones getIntentData reads back.
     */
    public static void start(Context context, String id, String pic, String mediaUrl, String title) {
        Intent intent = new Intent(context, ListenDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pic", pic);
        intent.putExtra("mediaUrl", mediaUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}

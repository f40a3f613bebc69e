/*
 * Plays one video passed in the launch intent, lets the user switch between its source routes and
 * toggles it as a favourite. getIntentData reads the VideoInfo, and initView builds the route list
 * from its '#'-separated URL string, sets the favourite icon from the Realm store and asks the
 * presenter to prepare the info. The presenter answers through showContent or showError.
 * showContent starts playback on the first route and records the video in the history store.
 * videoInfo and luxians are shared by these steps, so getIntentData and initluxianData must run
 * before the code that reads them.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.Collection;
import com.dorletec.nasa.model.bean.DropBean;
import com.dorletec.nasa.model.bean.Record;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.presenter.VideoInfoPresenter;
import com.dorletec.nasa.presenter.contract.VideoInfoContract;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.DropdownButton;
import com.dorletec.nasa.widget.JZMediaIjk;
import com.dorletec.nasa.widget.MyJzvdStd;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoInfoActivity extends SwipeBackActivity<VideoInfoPresenter> implements VideoInfoContract.View {

    VideoInfo videoInfo;
    @BindView(R.id.title_name)
    ColorTextView mTitleName;
    @BindView(R.id.videoplayer)
    MyJzvdStd videoplayer;
    /**
     * Codes 0 and 6 both show the same invalid-source toast; other codes do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    EventUtil.showToast(VideoInfoActivity.this,"资源无效,换个试试");
                    break;
                case 6:
                    EventUtil.showToast(VideoInfoActivity.this,"资源无效,换个试试");
                    break;
            }
        }
    };
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.dbluxian)
    DropdownButton dbluxian;

    /**
     * Routes built by initluxianData; the position the dropdown reports indexes this list
     * directly.
     */
    private List<DropBean> luxians;
    private Animation animation;

    @Override
    protected void initView() {
        // The same animation plays on the collect icon at each toggle.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.view_hand);
        rlCollect.setVisibility(View.VISIBLE);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoplayer.loadingProgressBar.setVisibility(View.VISIBLE);
        // The media interface is set before any setUp call uses it.
        videoplayer.setMediaInterface(JZMediaIjk.class);
        initluxianData();
        dbluxian.setData(luxians);
        dbluxian.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int postion) {
                System.out.println("postion=" + postion);
                // An empty route URL is skipped, for example the middle part of "a##b".
                if (!TextUtils.isEmpty(luxians.get(postion).getSubject())) {
                    try {
                        JZDataSource dataSource = new JZDataSource(luxians.get(postion).getSubject(), videoInfo.getTitle());
                        // A route switch loops its playback, unlike the first play in showContent,
                        // and the click on the thumbnail starts it.
                        dataSource.looping = true;
                        dataSource.headerMap.put("key", "value");
                        videoplayer.setUp(dataSource, 0);
                        videoplayer.onClick(videoplayer.thumbImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        String id = videoInfo.getDataId();
        // The icon shows the stored favourite state before any toggle.
        if (RealmHelper.getInstance().queryCollectionId(id)) {
            ivCollect.setBackgroundResource(R.mipmap.collection_select);
        } else {
            ivCollect.setBackgroundResource(R.mipmap.collection);
        }
        mPresenter.prepareInfo(videoInfo);
    }

    /**
     * Route label to URL, filled by initluxianData in the same order as luxians.
     */
    LinkedHashMap map;

    private void initluxianData() {
        luxians = new ArrayList<>();
        // "a#b#c" gives three routes numbered 1 to 3 with URLs a, b and c, while a URL without '#'
        // gives a single route.
        if (videoInfo.getMoreURL().contains("#")) {
            String[] urls = videoInfo.getMoreURL().split("#");
            System.out.println("urls.length=" + urls.length);
            for (int i = 0; i < urls.length; i++) {
                luxians.add(new DropBean("当前路线" + (i + 1), 3, urls[i]));
            }
        } else {
            luxians.add(new DropBean("当前路线1", 3, videoInfo.getMoreURL()));
        }
        map = new LinkedHashMap();
        try {
            if (videoInfo.getMoreURL().contains("#")) {
                String[] urls = videoInfo.getMoreURL().split("#");
                System.out.println("urls.length=" + urls.length);
                for (int i = 0; i < urls.length; i++) {
                    map.put("路线" + (i + 1), urls[i]);
                    System.out.println(urls[i]);
                }
            } else {
                map.put("普清1", videoInfo.getMoreURL());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_info;
    }

    @Override
    protected void getIntentData() {
        // Reads the VideoInfo under the "videoInfo" key, the key start writes.
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
    }

    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself, such as leaving full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    public void collected() {
        ivCollect.startAnimation(animation);
        ivCollect.setBackgroundResource(R.mipmap.collection_select);
    }

    @Override
    public void disCollect() {
        ivCollect.startAnimation(animation);
        ivCollect.setBackgroundResource(R.mipmap.collection);
    }

    /**
     * Toggles the favourite: a stored id is deleted and the icon cleared, or else a Collection
     * copied from videoInfo, stamped with the current time, is inserted and the icon set.
     */
    private void collect() {
        if (videoInfo != null) {
            String id = videoInfo.getDataId();
            if (RealmHelper.getInstance().queryCollectionId(id)) {
                RealmHelper.getInstance().deleteCollection(id);
                disCollect();
            } else {
                Collection collection = new Collection();
                collection.setId(id);
                collection.setPic(videoInfo.getPic());
                collection.setTitle(videoInfo.getTitle());
                collection.setAirTime(videoInfo.getAirTime());
                collection.setMoreUrl(videoInfo.getMoreURL());
                collection.setScore(videoInfo.getScore());
                collection.setTime(System.currentTimeMillis());
                RealmHelper.getInstance().insertCollection(collection);
                EventUtil.showToast(this,"收藏成功");
                collected();
            }
        }
    }

    /**
     * The VideoInfo travels as a Serializable extra, which getIntentData casts back.
     */
    public static void start(Context mContext, VideoInfo videoInfo) {
        Intent intent = new Intent(mContext, VideoInfoActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void hidLoading() {

    }

    /**
     * Adds a history entry only the first time this id is seen, then posts an empty event tagged
     * Refresh_History_List so subscribers to that tag can reload.
     */
    private void insertRecord() {
        if (videoInfo != null) {
            String id = videoInfo.getDataId();
            if (!RealmHelper.getInstance().queryRecordId(id)) {
                Record record = new Record();
                record.setId(id);
                record.setPic(videoInfo.getPic());
                record.setTitle(videoInfo.getTitle());
                record.setMoreUrl(videoInfo.getMoreURL());
                record.setTime(System.currentTimeMillis());
                RealmHelper.getInstance().insertRecord(record, 30);
                EventBus.getDefault().post("", "Refresh_History_List");
            }
        }
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext,msg);
    }

    @Override
    public void showContent(VideoInfo videoInfo) {
        mTitleName.setText(videoInfo.getTitle());
        if (!TextUtils.isEmpty(videoInfo.getPic()))
            ImageLoader.load(mContext, videoInfo.getPic(), videoplayer.thumbImageView);
        if (!TextUtils.isEmpty(videoInfo.getMoreURL())) {
            System.out.println("testurl===" + videoInfo.getMoreURL());
            // Plays the first route rather than the raw URL string, so "a#b" starts on a. The
            // player opens full screen directly, and the inline player is set up with the same
            // source.
            JZDataSource dataSource = new JZDataSource(luxians.get(0).getSubject(), videoInfo.getTitle());
            dataSource.looping = false;
            dataSource.headerMap.put("key", "value");
            MyJzvdStd.startFullscreenDirectly(VideoInfoActivity.this, JzvdStd.class, dataSource);
            videoplayer.setUp(dataSource, 0);
            videoplayer.onClick(videoplayer.thumbImageView);
        }
        // History is recorded even when there is no URL to play.
        insertRecord();
    }

    @OnClick(R.id.rl_collect)
    public void onClick() {
        if (videoInfo != null) {
            collect();
        } else {
            EventUtil.showToast(this,"已收藏!");
        }
    }
}

/*
 * Shows the astronomy picture of the day for a chosen date. A background thread fetches the NASA
 * APOD entry for today, stores it in message and posts to mHandler, which fills the views. An
 * empty, dateless or unparsable reply moves today back one day and retries, with tag counting the
 * attempts. lazyFetchData and the date picker both start that fetch. Clicks open a full-size
 * preview, a live stream, a translated page or a rating prompt. Preferences decide whether the
 * search row, live entry and ad banner show, and native ads bind into the banner with download
 * progress in their button.
 */
package com.dorletec.nasa.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseMvpFragment;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.Message;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.bean.VideoRes;
import com.dorletec.nasa.presenter.RecommendPresenter;
import com.dorletec.nasa.presenter.contract.RecommendContract;
import com.dorletec.nasa.ui.activitys.ChineseActivity;
import com.dorletec.nasa.ui.activitys.SearchActivity;
import com.dorletec.nasa.ui.activitys.VideoInfoActivity;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.HttpUtils;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.ThemeUtils;
import com.dorletec.nasa.widget.LVGhost;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RecommendFragment extends BaseMvpFragment<RecommendPresenter> implements
        RecommendContract.View, View.OnClickListener {
    /**
     * Holds the last value read from the "isad" preference; only "1" keeps the banner container
     * visible.
     */
    String isad = "";
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_introductionCn)
    TextView tv_introductionCn;
    @BindView(R.id.loading)
    LVGhost loading;
    @BindView(R.id.photo)
    ImageView photo;
    /**
     * URL of the last shown picture; it stays empty until a fetch succeeds, so tapping the photo
     * before that opens nothing.
     */
    String photourl = "";
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.imgdate)
    ImageView imgdate;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.txttv)
    TextView txttv;
    @BindView(R.id.chinese)
    ImageView chinese;
    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;
    /**
     * Date being requested, as yyyy-MM-dd, the form the API query, the retry parser and the date
     * picker all use; the fetch thread rewrites it on each retry, and the picker and the
     * translated-page link read it later.
     */
    String today = "";

    Message message;
    /**
     * Retry counter shared by every failure path and reset to 0 on success and on a picked date.
     * Starting from 0, both tag <= 1 and tag < 2 allow two retries (three attempts) before giving up.
     */
    int tag = 0;

    @Override
    protected void initView(LayoutInflater inflater) {
        titleName.setText("每日天文图");
        // Only the value "1" shows the live-stream entry and the search row; a missing preference
        // defaults to "0", which hides both.
        String iszhibo = PreUtils.getString(mContext, "ismeiju", "0");
        if (iszhibo.equals("1")) {
            txttv.setVisibility(View.VISIBLE);

            rl_search.setVisibility(View.VISIBLE);

        } else {
            rl_search.setVisibility(View.GONE);
            txttv.setVisibility(View.GONE);
        }
    }

    private void showAd() {
        // The banner is only ever hidden here; with "1" it keeps whatever visibility the layout
        // gave it.
        isad = PreUtils.getString(mContext, "isad", "0");

        if(!isad.equals("1")){
            mBannerContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Each lazy load restarts from the current day and discards any earlier picked or
        // stepped-back date.
        today = simpleDateFormat.format(new Date());

        // The HTTP call blocks, so it runs off the main thread, and the result comes back through
        // mHandler.
        new Thread(loadContent).start();

          showAd();
    }


    /**
     * Fetches the entry for today and then does one of three things: posts what=1 with message
     * filled; steps today back a day and starts itself again on a new thread; or, once tag has
     * used its retries, posts what=0 so the loader hides. Three failure paths share the same
     * step-back-and-retry code: an empty body, a reply without a date key, and an exception while
     * parsing. Example: a first reply lacking "date" sets tag to 1 and asks for the previous day,
     * and two more misses end with what=0.
     */
    Runnable loadContent = new Runnable() {
        @Override
        public void run() {
            System.out.println("api==date=" + today);
            String json = HttpUtils.get("https://api.nasa.gov/planetary/apod?api_key=YOUR_NASA_API_KEY&date=" + today);
            System.out.println("json==" + json);
            if(!TextUtils.isEmpty(json)){
                try {
                    JSONObject object = new JSONObject(json);
                    // Any JSON object without a "date" key counts as a miss and goes to the retry
                    // branch.
                    if (object.has("date")) {
                        message = new Message();
                        message.setContent(object.optString("explanation"));
                        message.setNote(object.optString("date"));
                        message.setPicture(object.optString("url"));
                        message.setTitle(object.optString("title"));
                        // message is filled before the post so the handler reads a complete entry;
                        // tag is then cleared so the next fetch starts with full retries.
                        mHandler.sendEmptyMessage(1);
                        tag = 0;
                    } else {
                        if (tag <= 1) {
                            tag++;
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date a = sdf.parse(today);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(a); //date应传入查询日期
                                // Stepping back through Calendar handles month and year
                                // boundaries, so the first of a month becomes the last day of the
                                // month before.
                                calendar.add(Calendar.DAY_OF_MONTH, -1);
                                today = sdf.format(calendar.getTime());  //昨天
                                System.out.println("昨天天：" + sdf.format(calendar.getTime()));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                System.out.println(e2.toString());
                            }
                            // The retry reuses the same Runnable on a fresh thread, so this thread
                            // ends right after starting it.
                            new Thread(loadContent).start();
                        } else {
                            // When the retries are used up only the loader is hidden; content from
                            // an earlier success stays in the views.
                            mHandler.sendEmptyMessage(0);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("err=" + e.toString());

                    // Reached when JSONObject cannot parse the body; this path retries exactly
                    // like a reply without a date.
                    if (tag < 2) {
                        tag++;

                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date a = sdf.parse(today);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(a); //date应传入查询日期
                            calendar.add(Calendar.DAY_OF_MONTH, -1);
                            today = sdf.format(calendar.getTime());  //昨天
                            System.out.println("昨天天：" + sdf.format(calendar.getTime()));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            System.out.println(e.toString());
                        }
                        new Thread(loadContent).start();
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }else {
                // TextUtils.isEmpty treats a null body and an empty body alike, and both take the
                // same retry path without any parse attempt.
                if (tag <= 1) {
                    tag++;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date a = sdf.parse(today);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(a); //date应传入查询日期
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        today = sdf.format(calendar.getTime());  //昨天
                        System.out.println("昨天天：" + sdf.format(calendar.getTime()));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        System.out.println(e2.toString());
                    }
                    new Thread(loadContent).start();
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }
    };

    /**
     * The Handler is created without an explicit Looper, so it delivers on the looper of the
     * thread that constructs the fragment; this is how the fetch thread hands results to the
     * views. what=0 only hides the loader, while what=1 also shows message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    loading.setVisibility(View.GONE);
                    break;
                case 1:
                    loading.setVisibility(View.GONE);

                    // message stays null until the first successful fetch; a later failure posts 0
                    // and leaves the last entry on screen.
                    if (message != null) {
                        try {

                            photourl = message.getPicture();

                            tvIntroduction.setText(message.getContent());
                            // note holds the entry's date, so both this view and date show the
                            // same text.
                            tv_introductionCn.setText(message.getNote());
                            System.out.println("path====" + message.getPicture());

                            ImageLoader.load((Context) mContext, message.getPicture(), photo);

                            date.setText(message.getNote());
                            txttitle.setText(message.getTitle());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void refreshFaild(String message) {

    }

    @Override
    public void showContent(VideoRes videoRes) {

    }

    @Override
    public void showError(String errorMsg) {
        EventUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgdate:
                // Opens a date picker set to today; confirming a past or current date shows the
                // loader, resets tag and refetches for that date.
                new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {

                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // A parsed date falls at midnight, so the current day passes this
                            // check and only later days are rejected. If parsing fails the check
                            // is skipped and the fetch still runs with dateDesc.
                            if (simpleDateFormat.parse(dateDesc).after(new Date())) {
                                EventUtil.showToast(mContext, "当前日期无数据 !");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Because tag is cleared here, the picked date gets full retries, and each
                        // retry steps back from the picked date rather than from the current day.
                        loading.setVisibility(View.VISIBLE);
                        today = dateDesc;
                        tag = 0;
                        new Thread(loadContent).start();

                    }
                }).textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(25) // pick view text size
                        .colorCancel(Color.parseColor("#999999")) //color of cancel button
                        .colorConfirm(Color.parseColor("#009900"))//color of confirm button
                        .minYear(1990) //min year in loop
                        .maxYear(2550) // max year in loop
                        .dateChose(today) // date chose when init popwindow
                        .build()
                        .showPopWin(getActivity());


                break;
            case R.id.photo:
                try {
                    // Nothing opens until a fetch has set photourl; the preview shows that single
                    // image from index 0 with zoom levels 1, 3 and 8.
                    if (!TextUtils.isEmpty(photourl)) {
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                // 从第一张开始看
                                .setIndex(0)
                                .setImage(photourl)
                                .setShowDownButton(true)
                                .setShowCloseButton(true)
                                .setShowOriginButton(false)
                                // 保存下载图片的目录名
                                .setFolderName("BigImageDownload")
                                .setScaleLevel(1, 3, 8)
                                .setZoomTransitionDuration(500)
                                .start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txttv:

                VideoInfo info = new VideoInfo();

                // The stream address comes from the "zhibourl" preference, with a built-in default
                // when it is unset.
                info.setMoreURL(PreUtils.getString(mContext, "zhibourl", "http://tx2play1.douyucdn.cn/live/275961rN0pvBvg8q.m3u8"));
                info.setTitle("NASA空间站直播");
                VideoInfoActivity.start(getActivity(), info);

                break;

            case R.id.chinese:
                // Turns today into yyMMdd for the ap<yyMMdd>.html page name. Removing the dashes
                // gives eight digits, and substring(2) then drops the first two year digits,
                // leaving six.
                String today2 = today.replace("-", "");
                today2 = today2.substring(2);
                System.out.println("date2==" + today2);
                ChineseActivity.start(mContext, "http://sprite.phys.ncku.edu.tw/astrolab/mirrors/apod/ap"
                        + today2 + ".html", "AOD每日一图中文");
                break;

            case R.id.rlGoSearch:
                // loginCount counts taps on this control, and the prompt appears only when the
                // stored count is above 2. So the first three taps just raise it from 0 to 3 and
                // the fourth tap shows the dialog; from then on the count stops growing.
                if (PreUtils.getInt(mContext, "loginCount", 0) > 2) {
                    System.out.println("count=" + PreUtils.getInt(mContext, "loginCount", 0));
                    // isPinJia is set only from the rate button, so choosing "暂不" lets the prompt
                    // come back on every later tap.
                    if (!PreUtils.getBoolean(mContext, "isPinJia", false)) {
                        new MaterialDialog.Builder(mContext)
                                .titleColor(ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary))
                                .content("大侠,能不能给个好评以表支持吖!")
                                .contentColor(ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary))
                                .positiveText("暂不")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .negativeText("去好评")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                                        // The flag is saved before the launch attempt, so the user
                                        // is not asked again even when no store app can handle the
                                        // link.
                                        PreUtils.putBoolean(mContext, "isPinJia", true);

                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                                        // context that is not an Activity.
                                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            if (goToMarket.resolveActivity(mContext.getPackageManager()) != null) {
                                                mContext.startActivity(goToMarket);
                                            } else {
                                                EventUtil.showToast(mContext, "未安装应用市场 !");
                                            }
                                        } catch (Exception e) {
                                            EventUtil.showToast(mContext, "无法启动应用市场 !" + e.toString());
                                        }
                                    }
                                })
                                .show();
                    }

                } else {
                    // Below the threshold each tap only increments and stores the count.
                    int loginCount = PreUtils.getInt(mContext, "loginCount", 0);
                    loginCount++;
                    PreUtils.putInt(mContext, "loginCount", loginCount);
                }


                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEvent() {
        // Taps on these four views go to onClick; the search row gets its own listener that opens
        // SearchActivity.
        imgdate.setOnClickListener(this);
        photo.setOnClickListener(this);
        chinese.setOnClickListener(this);
        txttv.setOnClickListener(this);
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
    }


    private TTAdNative mTTAdNative;
    private Button mCreativeButton;

    /**
     * Requests up to three native ads for the given slot id with 600x300 images, and on load shows
     * only the first in the banner container, replacing what was there. mTTAdNative must be
     * non-null when this runs, since loadNativeAd is called on it directly.
     */
    private void loadNativeAd(String adslot) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adslot)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 300)
                .setNativeAdType(1)
                .setAdCount(3)
                .build();

        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // Load errors are ignored, so the container keeps its current content.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if(list.get(0)==null){
                    return;
                }

                // With attachToRoot false the container supplies only layout params; the view is
                // added after the container is cleared.
                final View adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
                if (adView == null) {
                    return;
                }
                // The old creative button is dropped so download callbacks stop writing to it;
                // setAdData then assigns the new ad's button.
                if (mCreativeButton != null) {
                    mCreativeButton = null;
                }
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(adView);
                setAdData(adView, list.get(0));

            }
        });
    }

    /**
     * 绑定数据
     */
    private void setAdData(View view, TTNativeAd ad) {
        // Fills the inflated native_ad layout from ad: title, description, the first valid image
        // and the icon, the last two loaded through Glide. It then labels the creative button by
        // interaction type and registers the views with the SDK for clicks and dislike.
        TextView iv_listitem_title = (TextView) view.findViewById(R.id.tv_native_ad_title);
        iv_listitem_title.setText(ad.getTitle());
        TextView iv_listitem_desc = (TextView) view.findViewById(R.id.tv_native_ad_desc);
        iv_listitem_desc.setText(ad.getDescription());
        ImageView iv_listitem_dislike = (ImageView) view.findViewById(R.id.img_native_dislike);
        List<TTImage> img_list = ad.getImageList();
        if (img_list != null && !img_list.isEmpty()) {
            TTImage image = img_list.get(0);
            if (image != null && image.isValid()) {
                ImageView iv_listitem_image = (ImageView) view.findViewById(R.id.iv_native_image);
                Glide.with(this).load(image.getImageUrl()).into(iv_listitem_image);
            }
        }
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView iv_listitem_icon = (ImageView) view.findViewById(R.id.iv_native_icon);
            Glide.with(this).load(icon.getImageUrl()).into(iv_listitem_icon);
        }
        mCreativeButton = (Button) view.findViewById(R.id.btn_native_creative);
        int interactionType = ad.getInteractionType();
        // Types 2 and 3 get a details label and 5 gets a call label. Type 4 wires the download
        // activity and mDownloadListener, so the button text then follows download state. Any
        // other type hides the button.
        switch (interactionType) {
            case 2:
            case 3:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            case 4:
                ad.setActivityForDownloadApp(this.getActivity());
                mCreativeButton.setVisibility(View.VISIBLE);
                ad.setDownloadListener(mDownloadListener);
                break;
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
        }
        // 可以被点击的view
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        // 触发创意广告的view（点击下载或拨打电话）
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCreativeButton);
        // The interaction callbacks are empty, so clicks, creative clicks and impressions are
        // handled only inside the SDK.
        ad.registerViewForInteraction((ViewGroup) view, clickViews, creativeViews, iv_listitem_dislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });
    }

    /**
     * Writes download state into mCreativeButton; each callback checks for null because the button
     * is cleared while a new ad is being bound.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // A zero or negative total would divide by zero, so progress shows 0 instead.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载中 %: 0");
                } else {
                    // Multiplying before dividing keeps integer precision: 250 of 1000 bytes gives
                    // 250*100/1000 = 25, whereas 250/1000*100 would give 0.
                    mCreativeButton.setText("下载中 %: " + currBytes * 100 / totalBytes);
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载暂停 %: 0");
                } else {
                    // Uses the same percentage rule as onDownloadActive, with a paused label.
                    mCreativeButton.setText("下载暂停 %: " + currBytes * 100 / totalBytes);
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }
        }
    };

    /**
     * Attaches the SDK dislike dialog to dislikeView: choosing a reason removes the ad from the
     * banner container, and cancelling leaves it. When the ad offers no dialog, tapping the view
     * does nothing.
     */
    private void bindDislikeAction(TTNativeAd ad, View dislikeView) {
        TTAdDislike ttAdDislike = ad.getDislikeDialog(getActivity());
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    mBannerContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

}

/*
 * Shows a titled web page: start packs a url and a title into the launching Intent, getIntentData
 * reads them back, and initView puts the title in the header and loads the url into the WebView.
 * Tapping the back area closes the activity.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.Message;
import com.dorletec.nasa.widget.LVGhost;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class ChineseActivity extends SwipeBackActivity {
    @BindView(R.id.circle_loading)
    LVGhost mLoading;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    String title = "AOD每日一图中文";
    String url = "";
    Message message;
    @Override
    protected int getLayout() {
        return R.layout.activity_chinese;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView() {
        titleName.setText(title);
        web.loadUrl(url);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void getIntentData() {
        // Both reads replace the field defaults; getStringExtra yields null when an extra is
        // missing, so a launch that skips start leaves title and url null.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    /**
     * Only rl_back is bound here, yet the id check lets other views share this handler without
     * also finishing.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }


    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ChineseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}

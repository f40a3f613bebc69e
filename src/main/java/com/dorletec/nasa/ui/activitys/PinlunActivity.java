/*
 * Takes a VideoType from the intent, shows its title, and adds a PinLunFragment for its id into
 * the content frame. The item must be a VideoMp4, because initView casts it to read the id.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.presenter.VideoInfoPresenter;
import com.dorletec.nasa.ui.fragments.PinLunFragment;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

/**
 * The comments on one help request: its title above a PinLunFragment for its id.
 */
public class PinlunActivity extends SwipeBackActivity<VideoInfoPresenter> {
    @BindView(R.id.title_name)
    ColorTextView titleName;

    VideoType item;

    @Override
    protected int getLayout() {
        return R.layout.activity_pinlun;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        // Null if the screen is started without the "item" extra; start() is the way to supply it.
        item = (VideoType) getIntent().getSerializableExtra("item");
    }

    @Override
    protected void initView() {
        titleName.setText(item.title);
        // Throws ClassCastException when the item is not a VideoMp4.
        String id = ((VideoMp4) item).id;
        // commit() schedules the transaction, so the fragment appears on a later pass of the main
        // thread, not within this call.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, PinLunFragment.newInstance(id))
                .commit();
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    /**
     * The key must match the one getIntentData reads.
     */
    public static void start(Context context, VideoType item) {
        Intent intent = new Intent(context, PinlunActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}

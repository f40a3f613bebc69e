/*
 * Screen that lists the VideoMp4 records the injected presenter fetches for this device, and opens
 * PinlunActivity with the tapped item. initView registers with EventBus, hides the clear button
 * and sets up the EasyRecyclerView with a progress view and item spacing. It then resolves a
 * device id cached under "imei" in preferences and asks the presenter for data. The presenter
 * answers through showContent or showError, and onDestroy unregisters from EventBus after the base
 * class teardown.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.presenter.ZuowenCollectionPresenter;
import com.dorletec.nasa.presenter.contract.ZuowenCollectionContract;
import com.dorletec.nasa.ui.adapter.ZuowenListAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.utils.SystemUtils;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ZuowenCollectionActivity extends SwipeBackActivity<ZuowenCollectionPresenter> implements ZuowenCollectionContract.View {
    @BindView(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rlCollectClear;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_name)
    ColorTextView titleName;

    /**
     * Created in initView; initEvent dereferences it when attaching the click listener, so it must
     * exist before that listener is set.
     */
    ZuowenListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle();
        rlCollectClear.setVisibility(View.GONE);
        // 8 dp converted to device pixels, used as the gap the SpaceDecoration puts between rows
        // and along the edges, but not around header or footer.
        int space = ScreenUtil.dip2px(mContext, 8);
        mAdapter = new ZuowenListAdapter(mContext);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The device id is read from preferences and, when empty, taken from the serial number and
        // stored. Later launches and both comment adapters then reuse the same value.
        String imei = PreUtils.getString(mContext, "imei", "");
        if (TextUtils.isEmpty(imei)) {
            imei = SystemUtils.getSerialNumber(mContext);
            PreUtils.putString(mContext, "imei", imei);
        }
        // Results come back later through showContent or showError, not from this call.
        mPresenter.getData(imei);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Hands the VideoMp4 at the tapped position to PinlunActivity.
                PinlunActivity.start(ZuowenCollectionActivity.this, mAdapter.getItem(position));
            }
        });
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    public void showContent(List<VideoMp4> videoMp4List) {
        // A non-empty list replaces the adapter contents. An empty list only shows a toast and
        // leaves whatever rows are already displayed.
        if (videoMp4List.size() > 0) {
            mAdapter.clear();
            mAdapter.addAll(videoMp4List);
        } else {
            EventUtil.showToast(mContext, "您还没有求助过网友");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.rl_collect_clear, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The clear button is hidden in initView, and a click on it does nothing here.
            case R.id.rl_collect_clear:
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }


    private void setTitle() {
        titleName.setText("我的求助");
    }
}

/*
 * Lists VideoType entries from the presenter in a ZuowenListAdapter and turns a tapped entry into
 * a VideoInfo for VideoInfoActivity. initView builds the list and ends by calling loadData, which
 * subclasses override to set their own title and presenter query. The presenter answers through
 * showContent, which replaces the whole list. The clear row asks the presenter to delete
 * everything, and the back row closes the screen.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.presenter.CollectionPresenter;
import com.dorletec.nasa.presenter.contract.CollectionContract;
import com.dorletec.nasa.ui.adapter.ZuowenListAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.List;

/**
 * The collected videos; clear empties the list and a tap plays the video.
 */
public class CollectionActivity extends SwipeBackActivity<CollectionPresenter> implements CollectionContract.View {
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rlCollectClear;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;

    /**
     * Set in initView; showContent and the item listener in initEvent both read it.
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
        rlCollectClear.setVisibility(View.VISIBLE);
        mAdapter = new ZuowenListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Gap of 8 dp, which ScreenUtil converts to pixels for this device.
        SpaceDecoration itemDecoration = new SpaceDecoration(ScreenUtil.dip2px(mContext, 8));
        // Spacing goes on the outer edges and before the first item, but not around header or
        // footer views.
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Called last, so the adapter is attached before any result can reach showContent;
        // subclasses change what is loaded by overriding loadData.
        loadData();
    }

    /**
     * Shows the title and the list this screen is for.
     */
    protected void loadData() {
        titleName.setText("我的收藏");
        mPresenter.getCollectData();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies only the fields VideoInfoActivity needs from the list entry; the entry's
                // userPic becomes the video's picture.
                VideoType item = mAdapter.getItem(position);
                VideoInfo info = new VideoInfo();
                info.setDataId(item.dataId);
                info.setTitle(item.title);
                info.setPic(item.userPic);
                info.setMoreURL(item.moreURL);
                info.setAirTime(item.airTime);
                info.setScore(item.score);
                VideoInfoActivity.start(mContext, info);
            }
        });
    }

    @Override
    public void showContent(List<VideoType> list) {
        // Clearing first makes each result replace the list instead of appending to it, so a
        // second load of the same data shows no duplicates.
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @OnClick({R.id.rl_collect_clear, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_collect_clear:
                // The list on screen is not touched here; it changes only when the presenter calls
                // showContent.
                mPresenter.delAllDatas();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}

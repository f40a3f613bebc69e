/*
 * Pages GankItemBean pictures through WelfarePresenter. initView sets up the adapter with a
 * progress view, a refresh listener and footers for loading more and for no more, then asks for
 * the first page. Refresh results arrive in showContent, which replaces the list; load-more
 * results arrive in showMoreContent, which appends them.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.GankItemBean;
import com.dorletec.nasa.presenter.WelfarePresenter;
import com.dorletec.nasa.presenter.contract.WelfareContract;
import com.dorletec.nasa.ui.adapter.WelfareAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.List;

/**
 * Picture list: pull to reload the first page, scroll to the end for the next one.
 */
public class WelfareActivity extends SwipeBackActivity<WelfarePresenter> implements WelfareContract.View,
        RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.recyclerView)
    EasyRecyclerView mRecyclerView;

    WelfareAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        titleName.setText("福利");
        mAdapter = new WelfareAdapter(mContext);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });
        // The footer calls onLoadMore on this activity when the list reaches its end; setNoMore
        // sets the footer shown after stopMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load takes the same refresh path as a pull.
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void showContent(List<GankItemBean> list) {
        // Clearing drops every earlier page, so after a refresh only the new list is shown.
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    public void showMoreContent(List<GankItemBean> list) {
        // An empty page marks the end: stopMore switches to the no-more footer and stops further
        // load-more calls.
        if (list.size() == 0) {
            mAdapter.stopMore();
            return;
        }
        mAdapter.addAll(list);
    }

    @Override
    public void refreshFaild(String msg) {
        EventUtil.showToast(mContext, msg);
        // Ends the spinner that a pull refresh started.
        mRecyclerView.setRefreshing(false);
        mAdapter.stopMore();
    }

    @Override
    public void loadMoreFaild(String msg) {
        EventUtil.showToast(mContext, msg);
        // pauseMore halts loading for now, while stopMore, used after a failed refresh, ends it.
        mAdapter.pauseMore();
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}

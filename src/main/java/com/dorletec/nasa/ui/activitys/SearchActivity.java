/*
 * The search button trims the typed keyword, shows the list's progress view and asks the presenter
 * to search. The presenter answers through showContent or refreshFaild, and both hide the progress
 * view again. Each result replaces the list, and a tapped result is passed unchanged to
 * VideoInfoActivity.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.VideoRes;
import com.dorletec.nasa.presenter.SearchVideoListPresenter;
import com.dorletec.nasa.presenter.contract.ClassificationContract;
import com.dorletec.nasa.ui.adapter.ClassificationAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

/**
 * Video search: a keyword goes to the presenter, the videos found fill the list and a tap plays
 * one.
 */
public class SearchActivity extends SwipeBackActivity<SearchVideoListPresenter> implements ClassificationContract.View {
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    ClassificationAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        titleName.setText("搜索");
        adapter = new ClassificationAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's item at the tapped position goes to VideoInfoActivity as it is,
                // with no copying step.
                VideoInfoActivity.start(mContext, adapter.getItem(position));
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_operate:
                // Trimming makes a keyword of only spaces count as empty: "   " becomes "", which
                // shows the prompt and sends no search.
                String key = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    EventUtil.showToast(mContext, "请输入关键字");
                    return;
                }
                // Shown before the request; only showContent and refreshFaild hide it.
                recyclerView.getProgressView().setVisibility(View.VISIBLE);
                mPresenter.search(key);
                break;
        }
    }

    @Override
    public void showContent(VideoRes videoRes) {
        recyclerView.getProgressView().setVisibility(View.GONE);
        // Cleared before the empty check, so a search with no hits also removes the previous
        // results.
        adapter.clear();
        // A null list and an empty list are both treated as no result.
        if (videoRes.list == null || videoRes.list.size() == 0) {
            EventUtil.showToast(mContext, "没有找到");
            return;
        }
        adapter.addAll(videoRes.list);
    }

    @Override
    public void refreshFaild(String msg) {
        recyclerView.getProgressView().setVisibility(View.GONE);
        EventUtil.showToast(mContext, msg);
    }

    @Override
    public void showError(String msg) {
        // Unlike refreshFaild, this leaves the progress view as it is.
        EventUtil.showToast(mContext, msg);
    }
}

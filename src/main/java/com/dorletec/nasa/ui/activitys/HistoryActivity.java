package com.dorletec.nasa.ui.activitys;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The watched videos, shown like the collection; the list reloads when VideoInfoActivity records a
 * new one.
 */
public class HistoryActivity extends CollectionActivity {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void loadData() {
        titleName.setText("观看历史");
        EventBus.getDefault().register(this);
        mPresenter.getRecordData();
    }

    @Subscriber(tag = "Refresh_History_List")
    public void refresh(String s) {
        mPresenter.getRecordData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

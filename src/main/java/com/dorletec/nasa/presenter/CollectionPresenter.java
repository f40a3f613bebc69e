/*
 * Loads either the collected videos or the watch history from RealmHelper, turns each row into a
 * VideoType and hands the list to the attached view. The type field remembers which list was
 * loaded last. delAllDatas uses it to pick the table to clear, so a load call must come before a
 * delete has any effect.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.model.bean.Collection;
import com.dorletec.nasa.model.bean.Record;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.presenter.contract.CollectionContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collected videos and watched videos (history); getType() tells which list was read last.
 */
public class CollectionPresenter extends BasePresenterImpl<CollectionContract.View> {

    public static final int TYPE_COLLECT = 0;
    public static final int TYPE_RECORD = 1;

    /**
     * -1 means neither list has been loaded yet; in that state delAllDatas returns without
     * deleting anything.
     */
    private int type = -1;

    @Inject
    public CollectionPresenter() {
    }

    public void getCollectData() {
        // Set before reading, so getType reports this list even when no view is attached to
        // receive it.
        type = TYPE_COLLECT;
        List<VideoType> list = new ArrayList<>();
        for (Collection collection : RealmHelper.getInstance().getCollectionList()) {
            VideoType videoType = new VideoType();
            videoType.dataId = collection.getId();
            videoType.title = collection.getTitle();
            videoType.userPic = collection.getPic();
            videoType.moreURL = collection.getMoreUrl();
            videoType.airTime = collection.getAirTime();
            videoType.score = collection.getScore();
            list.add(videoType);
        }
        show(list);
    }

    public void getRecordData() {
        type = TYPE_RECORD;
        List<VideoType> list = new ArrayList<>();
        for (Record record : RealmHelper.getInstance().getRecordList()) {
            VideoType videoType = new VideoType();
            // Records carry no air time or score, so those VideoType fields keep their defaults
            // for history items.
            videoType.dataId = record.getId();
            videoType.title = record.getTitle();
            videoType.userPic = record.getPic();
            videoType.moreURL = record.getMoreUrl();
            list.add(videoType);
        }
        show(list);
    }

    public int getType() {
        return type;
    }

    /**
     * Empties the list read last; does nothing before one was read.
     */
    public void delAllDatas() {
        if (type == TYPE_COLLECT) {
            RealmHelper.getInstance().deleteAllCollection();
        } else if (type == TYPE_RECORD) {
            RealmHelper.getInstance().deleteAllRecord();
        } else {
            return;
        }
        // Shows an empty list instead of querying again, since the table was just emptied.
        show(new ArrayList<VideoType>());
    }

    private void show(List<VideoType> list) {
        // Results that arrive while no view is attached are dropped, not queued.
        if (mView != null) {
            mView.showContent(list);
        }
    }
}

/*
 * Pairs a VideoMp4 list view with a presenter that can load a numbered page, load records, load
 * the collection, delete all data and report an int type.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.VideoMp4;

import java.util.List;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface SentenceCollectionContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoMp4> samples);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getData(int page);

        void getRecordData();

        void getCollectData();

        void delAllDatas();

        int getType();

    }

}

/*
 * Pairs a VideoMp4 list view with a presenter whose getData and getCollectData take a url string
 * rather than a page number or nothing, so the caller picks the source on each call.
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
public interface ZuowenCollectionContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoMp4> samples);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getData(String url);

        void getRecordData();

        void getCollectData(String url);

        void delAllDatas();

        int getType();

    }

}

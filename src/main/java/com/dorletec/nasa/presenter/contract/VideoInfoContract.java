/*
 * Pairs a detail view with a presenter: getDetailData takes a url and the view gets one VideoInfo,
 * collect has two view outcomes, collected and disCollect, and insertRecord adds a record.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.VideoInfo;

/**
 * <pre>
 *     desc   : 视频详情的 P层与V层接口
 * </pre>
 */
public interface VideoInfoContract {

    //View 需要覆写的方法
    interface View extends BaseView {

        void showContent(VideoInfo samples);

        void hidLoading();

        void collected();

        void disCollect();
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getDetailData(String url);

        void collect();

        void insertRecord();

    }

}

/*
 * Pairs a view that shows a VideoType list with a presenter that can load history data and delete
 * all history.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.VideoType;

import java.util.List;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface MineContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoType> samples);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getHistoryData();

        void delAllHistory();

    }

}

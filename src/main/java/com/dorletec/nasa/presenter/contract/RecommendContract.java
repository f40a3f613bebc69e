/*
 * Pairs a view and a presenter: onRefresh on the presenter loads data, and the view gets one
 * VideoRes through showContent or error text through refreshFaild.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.VideoRes;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface RecommendContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(VideoRes samples);

        void refreshFaild(String exception);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void onRefresh();
    }

}

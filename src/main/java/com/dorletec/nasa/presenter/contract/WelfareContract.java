/*
 * Pairs a GankItemBean list view with a presenter offering onLoadData, onRefresh and loadMore; the
 * view has separate callbacks for a fresh list and an added batch, and separate error texts for
 * refresh and load-more failures.
 */
package com.dorletec.nasa.presenter.contract;

import com.dorletec.nasa.base.BasePresenter;
import com.dorletec.nasa.base.BaseView;
import com.dorletec.nasa.model.bean.GankItemBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 练习V层和P层的接口
 * </pre>
 */
public interface WelfareContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<GankItemBean> samples);

        void showMoreContent(List<GankItemBean> samples);

        void refreshFaild(String exception);

        void loadMoreFaild(String exception);

    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void loadMore();

        void onRefresh();

        void onLoadData();
    }

}

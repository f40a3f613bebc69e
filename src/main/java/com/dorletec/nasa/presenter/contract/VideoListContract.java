/*
 * Pairs a VideoType list view with a presenter: onRefresh takes a type string but loadMore takes
 * none, so any type loadMore uses must come from presenter state; refresh and load-more each have
 * their own success and failure callback.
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
public interface VideoListContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoType> samples);

        void showMoreContent(List<VideoType> samples);

        void refreshFaild(String exception);


        void loadMoreFaild(String exception);
    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void onRefresh(String type);

        void loadMore();
    }

}

/*
 * Pairs a VideoType list view with a presenter that takes a media id through setMediaId and offers
 * onRefresh and loadMore; the view has separate callbacks for a first list, a further batch and
 * refresh error text.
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
public interface CommentContract {

    //View 需要覆写的方法
    interface View extends BaseView {
        void showContent(List<VideoType> samples);

        void showMoreContent(List<VideoType> samples);

        void refreshFaild(String exception);


    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void onRefresh();

        void loadMore();

        void setMediaId(String mediaId);
    }

}

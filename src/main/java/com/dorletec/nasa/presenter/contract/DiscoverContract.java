/*
 * Pairs a VideoMp4 list view with a presenter whose getData takes no page argument; the view
 * stores the last page through getLastPage and setLastPage, so paging state lives on the view
 * side.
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
public interface DiscoverContract {

    //View 需要覆写的方法
    interface View extends BaseView {

        void showContent(List<VideoMp4> samples);

        void refreshFaild(String exception);


        int getLastPage();

        void setLastPage(int lastPage);

        void hidLoading();

    }

    //presenter 需要覆写的方法
    interface Presenter extends BasePresenter<View> {

        void getData();

    }

}
